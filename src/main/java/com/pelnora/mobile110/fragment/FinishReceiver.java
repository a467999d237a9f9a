/*
 * Broadcast receiver that reloads the move-car detail when the intent's "sid" extra matches the
 * fragment's sid and the fragment is still attached.
 */
package com.pelnora.mobile110.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class FinishReceiver extends BroadcastReceiver {
    final MoveCarDetailFragment fragment;

    FinishReceiver(final MoveCarDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String sid = intent.getStringExtra("sid");
        // A null or different sid extra does not match, so the broadcast is ignored.
        if ((fragment.getActivity() != null) && fragment.sid.equals(sid)) {
            // The queued refresh is removed first so this immediate reload is not followed by a
            // second one.
            fragment.handler.removeCallbacks(fragment.refreshRunnable);
            fragment.loadDetail();
        }
    }
}
