// Stand-in for the QQ SDK's Tencent entry point (the SDK is not served; there is no QQ app or
// server). login() signs in the account set with setTestAccount (default: an open id made from the
// app id) and hands {openid, access_token, expires_in} to the listener; shareToQQ reports done.
// Answers are posted on the main thread, as the SDK delivers them.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class Tencent {
    private static final Map<String, Tencent> instances = new HashMap<>();
    static String testOpenId;
    static String testNickname = "QQ用户";

    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    /** The account login() signs in from now on; a null open id goes back to the default one. */
    public static void setTestAccount(String openId, String nickname) {
        testOpenId = openId;
        testNickname = nickname;
    }

    /** The nickname of the test account, as UserInfo reports it. */
    public static String getTestNickname() {
        return testNickname;
    }

    public static synchronized Tencent createInstance(String appId, Context context) {
        Tencent t = instances.get(appId);
        if (t == null) {
            t = new Tencent(appId);
            instances.put(appId, t);
        }
        return t;
    }

    public int login(Activity activity, String scope, final IUiListener listener) {
        String openId = testOpenId != null ? testOpenId
                : UUID.nameUUIDFromBytes(("qq:" + token.getAppId()).getBytes()).toString().replace("-", "").toUpperCase();
        token.setOpenId(openId);
        token.setAccessToken(UUID.randomUUID().toString().replace("-", "").toUpperCase());
        final JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("openid", token.getOpenId());
            response.put("access_token", token.getAccessToken());
            response.put("expires_in", 7776000);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(response);
                }
            }
        });
        return 0;
    }

    public void logout(Context context) {
        token.setOpenId(null);
        token.setAccessToken(null);
    }

    public boolean isSessionValid() {
        return token.isSessionValid();
    }

    public String getOpenId() {
        return token.getOpenId();
    }

    public String getAccessToken() {
        return token.getAccessToken();
    }

    public QQToken getQQToken() {
        return token;
    }

    public void shareToQQ(Activity activity, Bundle params, final IUiListener listener) {
        post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(new JSONObject());
                }
            }
        });
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
