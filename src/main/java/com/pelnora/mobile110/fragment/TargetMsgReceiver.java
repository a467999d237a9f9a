/*
 * Listens for "action_target_msg" broadcasts. When one matches the owner's moveId and has a listed
 * msg_type, it asks the owner's handler to fetch locations again with message 2.
 */
package com.pelnora.mobile110.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class TargetMsgReceiver extends BroadcastReceiver {
    final HistoryTrackFragment owner;

    TargetMsgReceiver(HistoryTrackFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("action_target_msg".equals(intent.getAction())) {
            // A missing msg_type reads as 0 and is ignored.
            int msgType = intent.getIntExtra("msg_type", 0);
            if (msgType != 0) {
                String moveId = intent.getStringExtra("move_id");
                // The call is made on owner.moveId, which must be non-null; a missing move_id
                // extra simply does not match.
                if (owner.moveId.equals(moveId)) {
                    switch (msgType) {
                        // Only these types trigger a refresh; any other nonzero type is ignored.
                        case -100:
                        case -8:
                        case -7:
                        case -5:
                        case -3:
                        case -1:
                        case 1:
                        case 2:
                        case 3:
                        case 100:
                        case 101:
                        case 102:
                        case 103:
                        case 104:
                        case 105:
                        case 110:
                            // 目标状态变化时重新获取位置
                            owner.handler.removeMessages(2);
                            owner.handler.sendEmptyMessage(2);

                            break;
                    }
                }
            }
        }
    }
}
