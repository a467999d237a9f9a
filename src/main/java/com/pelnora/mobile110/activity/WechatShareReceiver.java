/*
 * Handles the wechat_callback broadcast. Error code 0 posts a ShareEvent and closes the activity;
 * any other code only closes it. The receiver unregisters itself after every broadcast it
 * receives, so it handles one.
 */
package com.pelnora.mobile110.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelnora.mobile110.entity.event.ShareEvent;

import org.greenrobot.eventbus.EventBus;

class WechatShareReceiver extends BroadcastReceiver {

    WechatShareReceiver(Share3DialogActivity activity) {
        super();

        this.activity = activity;
    }

    final Share3DialogActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("wechat_callback".equals(intent.getAction())) {
            // A missing extra gives -1000, which falls through to the default branch.
            int errorCode = intent.getIntExtra("error_code", -1000);
            switch (errorCode) {
                // Only code 0 posts ShareEvent, so its subscribers hear of successful shares only.
                case 0:
                    EventBus.getDefault().post(new ShareEvent());
                    activity.finish();
                    break;
                // The -4 and -2 branches do the same as the default branch.
                case -4:
                    activity.finish();
                    break;
                case -2:
                    activity.finish();
                    break;
                default:
                    activity.finish();
                    break;
            }
        }
        try {
            // The receiver unregisters even when the action did not match. An exception, such as
            // when it is no longer registered, is caught and printed.
            context.unregisterReceiver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
