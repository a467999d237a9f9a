/*
 * Receiver for AskForObserverActivity that unregisters itself from the activity on every broadcast
 * it gets, so it handles at most one delivery each time it is registered. For the wechat_callback
 * action it reads error_code, with -1000 as the default.
 */
package com.pelnora.mobile110.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WechatCallbackReceiver extends BroadcastReceiver {
    final AskForObserverActivity activity;

    WechatCallbackReceiver(AskForObserverActivity activity) {
        super();
        this.activity = activity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        if ("wechat_callback".equals(intent.getAction())) {
            switch (intent.getIntExtra("error_code", -1000)) {
                default:
                    break;
            }
        }
        // unregisterReceiver throws if this receiver is no longer registered; the catch keeps that
        // from crashing onReceive and prints the stack trace.
        try {
            activity.unregisterReceiver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
