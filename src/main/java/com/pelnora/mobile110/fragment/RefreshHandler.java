/*
 * Handler that turns message what == 2 into a call to owner.requestLocations; TargetMsgReceiver
 * sends that message, and other what values are ignored.
 */
package com.pelnora.mobile110.fragment;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
    final HistoryTrackFragment owner;

    RefreshHandler(HistoryTrackFragment owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 2:
                owner.requestLocations();
                break;
        }
    }
}
