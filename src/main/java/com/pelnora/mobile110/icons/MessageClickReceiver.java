package com.pelnora.mobile110.icons;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A tap on a message notification (action com.pelnora.mobile110.message.click, extra
 * key_message) opens the message's screen.
 */
public class MessageClickReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PushMessageHandler.dispatchClickedIntent(context, intent);
    }
}
