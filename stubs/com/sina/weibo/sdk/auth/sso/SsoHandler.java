// Stand-in for the Weibo SDK's SsoHandler (the SDK is not served; there is no Weibo app or
// server). authorize() signs in the account set with setTestUid (default: a numeric uid made from
// the app key) and hands {uid, access_token, expires_in} to the listener, posted on the main
// thread as the SDK delivers it.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

import java.util.UUID;

public class SsoHandler {
    private static String testUid;

    private final AuthInfo authInfo;

    public SsoHandler(Activity activity, AuthInfo authInfo) {
        this.authInfo = authInfo;
    }

    /** The uid authorize() signs in from now on (digits); null goes back to the default. */
    public static void setTestUid(String uid) {
        testUid = uid;
    }

    public void authorize(final WeiboAuthListener listener) {
        final Bundle values = new Bundle();
        String appKey = authInfo == null ? "" : String.valueOf(authInfo.getAppKey());
        values.putString("uid", testUid != null ? testUid : String.valueOf(1000000000L + (appKey.hashCode() & 0x7fffffffL)));
        values.putString("access_token", UUID.randomUUID().toString().replace("-", ""));
        values.putString("expires_in", "157679999");
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onComplete(values);
                }
            }
        });
    }

    /** The stand-in answers at once, so no activity result is waited for. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
