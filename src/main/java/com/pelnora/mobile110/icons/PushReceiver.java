package com.pelnora.mobile110.icons;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.pelnora.mobile110.core.UnreadMessageManager;
import com.pelnora.mobile110.model.PushMessage;
import com.pelnora.util.AppLogger;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushTextMessage;

/**
 * Receives the messages XG push delivers. The custom content carries the message in the names of
 * v2/messages; volunteer and logout messages go to their own handling, the others count as
 * unread (waiting on the server until the message centre fetches them), go to the open screens
 * and show as a notification.
 */
public class PushReceiver extends XGPushBaseReceiver {
    private static final String TAG = PushReceiver.class.getSimpleName();

    @Override
    public void onTextMessage(Context context, XGPushTextMessage message) {
        String json = message.getCustomContent();
        if (TextUtils.isEmpty(json)) {
            return;
        }
        PushMessage msg;
        try {
            msg = new Gson().fromJson(json, PushMessage.class);
        } catch (Exception e) {
            AppLogger.logDebug(TAG, "bad push: " + json);
            return;
        }
        if (msg == null) {
            return;
        }
        // as v2/messages: custom_content keeps the whole JSON, the time in seconds becomes ms
        msg.custom_content = json;
        if (TextUtils.isEmpty(msg.title)) {
            msg.title = message.getTitle();
        }
        if (TextUtils.isEmpty(msg.content)) {
            msg.content = message.getContent();
        }
        try {
            msg.time = String.valueOf(Long.parseLong(msg.time) * 1000);
        } catch (Exception e) {
            msg.time = String.valueOf(System.currentTimeMillis());
        }

        Context app = context.getApplicationContext();
        if (PushMessageHandler.isVolunteerMessage(msg)) {
            PushMessageHandler.handleVolunteerMessage(app, msg);
            return;
        }
        UnreadMessageManager.getInstance().onPushReceived(msg);
        PushMessageHandler.broadcastMessage(app, msg);
    }
}
