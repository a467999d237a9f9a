// Stand-in for the XG push SDK's XGPushConfig (the SDK is not served; there is no push server):
// the device token is made once per install and kept in the stand-in's own preferences (and in
// memory once read, as the SDK holds it).
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class XGPushConfig {
    private static final String PREFS = "xg_push_stand_in";
    private static String token;

    public static synchronized String getToken(Context context) {
        if (token == null) {
            SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            token = prefs.getString("token", null);
            if (token == null) {
                token = UUID.randomUUID().toString().replace("-", "");
            }
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }
}
