/*
 * Local broadcast receiver for "action_target_msg" intents, registered by WatchListFragment. For
 * msg_type 302, 304, 305 or 306 it shows the loading view and reloads the relation list through
 * the fragment's request.
 */
package com.pelnora.mobile110.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.view.View;

class TargetMsgReceiver2 extends BroadcastReceiver {

    final WatchListFragment fragment;

    TargetMsgReceiver2(WatchListFragment watchListFragment) {
        this.fragment = watchListFragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("action_target_msg".equals(intent.getAction()) && fragment.getActivity() != null) {
            int type = intent.getIntExtra("msg_type", 0);
            // A missing msg_type reads as the default 0 and is ignored, as is every other code; a
            // detached fragment ignores the broadcast as well.
            if (type != 0) {
                switch (type) {
                    case 302:
                    case 304:
                    case 305:
                    case 306:
                        //更新列表
                        fragment.loadingView.setVisibility(View.VISIBLE);
                        if (fragment.dataManager != null) {
                            fragment.dataManager.startDirect();
                        }
                        break;
                }
            }
        }
    }
}
