/*
 * Keeps the process-wide base URL in a static field. initUrl loads it from the stored preference,
 * and saveUrl replaces it and stores it; both then pass getBaseUrl to AppStoreManager. getBaseUrl,
 * buildUrl and getVcodeUrl read the current value on each call, so they follow later changes.
 */
package com.pelnora.mobile110.api;

import android.content.Context;
import android.text.TextUtils;

import com.pelnora.config.Config;
import com.pelnora.util.PreferenceStore;
import com.pp.sdk.AppStoreManager;

/**
 * Holds the mutable base URL for requests. It starts at the production host and is replaced by
 * initUrl or saveUrl; the bundled app store (com.pp.sdk) is pointed at the same server.
 */
public class ServerUrls {

    /**
     * initUrl compares the stored URL with hosts[0] to choose Config.USER_INVITE_ADDRESS.
     */
    public static final String hosts[]={"http://api.appserver.example/","http://dev.appserver.example/","http://test.appserver.example/"};
    private static String baseUrl = "https://api.appserver.example/";

    //获取验证码的url
    public static String getVcodeUrl(){
        // Appends the current millisecond time, so each call yields a different URL.
        return getBaseUrl()+"vcode/hkm_passer?timestamp="+System.currentTimeMillis();
    }
    public static String buildUrl(String path) {
        return getBaseUrl() + path;
    }

    public static void initUrl(Context context) {
        // A null context skips the preference read and resets baseUrl to the default host.
        if (context == null){
            baseUrl = "https://api.appserver.example/";
            AppStoreManager.setServerUrl(getBaseUrl());
            return;
        }

        String url = PreferenceStore.getStringPref(context, "KEY_PRE_SET_URL_KEY");
        if (TextUtils.isEmpty(url)) {
            baseUrl = "https://api.appserver.example/";
        } else {
            baseUrl = url;
            // This is an exact string match, so a stored URL that differs only by a trailing slash
            // or scheme takes the else branch. An empty stored URL leaves USER_INVITE_ADDRESS
            // untouched.
            if (baseUrl.equals(ServerUrls.hosts[0])){
                Config.USER_INVITE_ADDRESS = "http://t.cn/R2jw3bp";
            }else{
                Config.USER_INVITE_ADDRESS = "http://t.cn/Rzi2Nct";
            }
        }
        AppStoreManager.setServerUrl(getBaseUrl());
    }

    /**
     * 保存url
     */
    public static void saveUrl(Context context, String newUrl) {
        // A null context still changes baseUrl for this process, but nothing is stored, so the
        // next initUrl loads the older saved value.
        if (context!=null)
            PreferenceStore.setStringPref(context, "KEY_PRE_SET_URL_KEY", newUrl);
        if (TextUtils.isEmpty(newUrl))
            baseUrl = "https://api.appserver.example/";
        else
            baseUrl = newUrl;
        AppStoreManager.setServerUrl(getBaseUrl());
    }

    public static String getBaseUrl() {
        // This fallback covers only an empty value; the field has no path here that sets it to
        // null or empty.
        return TextUtils.isEmpty(baseUrl) ? "https://api.appserver.example/" : baseUrl;
    }
}
