/*
 * Local broadcast receiver that reloads the chat history without the loading view each time a
 * broadcast arrives, ignoring the intent's contents.
 */
package com.pelnora.mobile110.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NewMsgReceiver extends BroadcastReceiver {
    final MoveCarImFragment fragment;

    NewMsgReceiver(final MoveCarImFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        fragment.loadHistory(false);
    }
}
