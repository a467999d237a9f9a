// Stand-in for the XG push SDK's XGPushManager (the SDK and its push service are not served).
// The push service is the server replacement's push gateway (setGateway: GET xg/pull?token= with
// this device's XGPushConfig token answers the messages queued for the user logged in on it);
// poll fetches them off the main thread and deliver hands each to the app's receiver (the one
// declared for XGPushBaseReceiver.ACTION_PUSH_MESSAGE) as the service would.
package com.tencent.android.tpush;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

public class XGPushManager {
    private static volatile String gateway;

    /** The push gateway's base URL (ends with "/"). */
    public static void setGateway(String url) {
        gateway = url;
    }

    /** Fetches the messages waiting for this device and delivers each on the main thread. */
    public static void poll(final Context context) {
        final String base = gateway;
        if (base == null) {
            return;
        }
        final Context app = context.getApplicationContext();
        new Thread(() -> {
            try {
                String token = XGPushConfig.getToken(app);
                HttpURLConnection conn = (HttpURLConnection) new URL(base + "xg/pull?token="
                        + URLEncoder.encode(token, "UTF-8")).openConnection();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (InputStream in = conn.getInputStream()) {
                    byte[] buf = new byte[4096];
                    int n;
                    while ((n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                    }
                }
                JSONArray list = new JSONObject(out.toString("UTF-8")).optJSONArray("data");
                for (int i = 0; list != null && i < list.length(); i++) {
                    JSONObject push = list.getJSONObject(i);
                    final XGPushTextMessage message = new XGPushTextMessage(push.optString("title"),
                            push.optString("content"), push.optString("custom_content"));
                    new Handler(Looper.getMainLooper()).post(() -> deliver(app, message));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }, "xg-push-poll").start();
    }

    /** Hands a message to the app's push receiver. */
    public static void deliver(Context context, XGPushTextMessage message) {
        context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE)
                .setPackage(context.getPackageName())
                .putExtra("title", message.getTitle())
                .putExtra("content", message.getContent())
                .putExtra("custom_content", message.getCustomContent()));
    }
}
