/*
 * Broadcast receiver for action_target_msg intents: message types 1 to 3 call the fragment's
 * refreshTargetState, while type 0, a missing type and any other value do nothing. Other actions
 * are ignored.
 */
package com.pelnora.mobile110.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TargetMsgReceiver3 extends BroadcastReceiver {

    final SaveOutFragment fragment;

    TargetMsgReceiver3(SaveOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if ("action_target_msg".equals(action)) {
            // Nothing is done while the fragment is detached from its activity.
            if (fragment.getActivity() == null) {
                return;
            }

            int type = intent.getIntExtra("msg_type", 0);
            switch (type) {
                case 0:
                    break;
                case 1:
                case 2:
                case 3:
                    fragment.refreshTargetState();
                    break;
                default:
                    break;
            }
        }
    }

}
