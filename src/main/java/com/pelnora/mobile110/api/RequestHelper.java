/*
 * Builds the shared parts of each request: a user-agent string, a query string with user id, token
 * and version, a header map, and two signature values. getCommonHeaders calls getUserAgent,
 * computeSignature and generateSign each time, so every map carries a fresh sign. computeSignature
 * takes its sorted input from buildSignParts. installTrustAllSsl sets the process-wide
 * HttpsURLConnection socket factory to one backed by TrustAllManager.
 */
package com.pelnora.mobile110.api;

import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.util.AppInfo;
import com.pelnora.util.AppUtils;
import com.pelnora.util.LuaScriptManager;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.message.BasicNameValuePair;

public class RequestHelper {

    public static String getUserAgent() {
        final StringBuilder sb = new StringBuilder();
        sb.append("mobile110 ").append(AppInfo.getVersionName());
        sb.append(";Android ").append(AppInfo.getOsVersion());
        sb.append(";").append(AppInfo.getDeviceBrand()).append(" ").append(AppInfo.getDeviceModel());
        return AppUtils.stripControlChars(sb.toString());
    }

    public static String appendCommonParams(String url) {
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("uid", UserManager.getUserId(PelnoRaApp.getInstance())));
        params.add(new BasicNameValuePair("token", UserManager.getToken(PelnoRaApp.getInstance())));
        params.add(new BasicNameValuePair("version", AppInfo.getVersionName()));

        return appendQueryParams(url, params);
    }

    public static String appendQueryParams(String url, ArrayList<BasicNameValuePair> queryParams) {
        // A null or empty list returns url unchanged. Otherwise "?" is appended even if url
        // already has a query, and the result ends in "&". For example, url "a" with uid=1 and a
        // null token gives "a?uid=1&token=&".
        if (queryParams != null && queryParams.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder(url);
            stringBuilder.append("?");
            try {
                for (BasicNameValuePair pair : queryParams) {
                    String value = pair.getValue();
                    if (value == null) {
                        value = "";
                    }

                    stringBuilder.append(pair.getName()).append("=").append(URLEncoder.encode(value, "UTF-8")).append("&");
                }
            } catch (UnsupportedEncodingException e) {
                // If encoding fails, the caller gets null rather than a partial url.
                return null;
            }
            url = stringBuilder.toString();
        }
        return url;
    }

    /* 拼接请求参数的SHA1哈希值
     * 如下三个值：app版本号、设备ID、手机平台信息
     * 按照字典排序拼接
     * */
    public static String computeSignature() {
        String signature = "";
        try {
            // The parts are fed to SHA-1 one after another with no separator, so the digest equals
            // that of their sorted concatenation.
            String[] values = buildSignParts();
            MessageDigest sha1 = MessageDigest.getInstance("sha1");
            for (String item : values) {
                sha1.update(item.getBytes());
            }

            byte[] bs = sha1.digest();
            StringBuffer hex = new StringBuffer();
            for (byte b : bs) {
                // Masking gives 0..255, and values up to 0xF get a leading zero, so each byte
                // becomes two hex digits. For example, 0x0a gives "0a", and the full result is 40
                // characters.
                int temp = b & 0xff;
                if (temp <= 0xF) {
                    hex.append(0);
                }
                hex.append(Integer.toHexString(temp));
            }
            signature = hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // If SHA-1 is unavailable, the empty string is returned.
            e.printStackTrace();
        }
        return signature;
    }

    public static String generateSign() {
        UUID uuid = UUID.randomUUID();
        // The text is the current millisecond time followed by the first four hex characters of a
        // random UUID, so two calls in the same millisecond usually still differ.
        String content = String.valueOf(System.currentTimeMillis()) + uuid.toString().substring(0, 4);
        return LuaScriptManager.encryptText(content);
    }

    public static Map<String, String> getCommonHeaders(){
        Map<String, String> options = new HashMap<>();
        String user_agent = RequestHelper.getUserAgent();
        options.put("User-Agent", user_agent);
        options.put("pid", AppInfo.getPid());
        options.put("token",UserManager.getToken(PelnoRaApp.getInstance()));
        options.put("uid",UserManager.getUserId(PelnoRaApp.getInstance()));
        options.put("udid", UserManager.getDeviceId(PelnoRaApp.getInstance()));
        options.put("nettype", AppInfo.getNetType());
        options.put("signature", RequestHelper.computeSignature());
        options.put("sign",RequestHelper.generateSign());

        return options;
    }

    public static void installTrustAllSsl(){
        TrustManager[] trustManagers = {
                new TrustAllManager() };
        try {
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, trustManagers, new SecureRandom());
            // This affects every later HttpsURLConnection in the process that does not set its own
            // factory. If setup throws, the previous default stays in place and only a stack trace
            // is printed.
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns the version tag, the device id and the "brand model" text in ascending String order.
     * For example, brand "Brand", model "X1", version "2.0" and udid "f00d" give ["Brand X1",
     * "f00d", "mobile110 2.0"].
     */
    private static String[] buildSignParts() {
        String appVersionArg = String.format("mobile110 %s", AppInfo.getVersionName());
        String udidArg = UserManager.getDeviceId(PelnoRaApp.getInstance());
        String platformArgs = new StringBuffer().append(AppInfo.getDeviceBrand()).append(" ").append(AppInfo.getDeviceModel()).toString();
        String signParts[] = {
                appVersionArg,
                udidArg,
                platformArgs
        };
        // Sorting makes the digest independent of the order the parts are listed in. A null udid
        // makes the sort throw NullPointerException, which computeSignature does not catch.
        Arrays.sort(signParts, new StringComparator());
        return signParts;
    }
}
