/*
 * Handles the outcome of a help request. On success it shows a success toast and lets the user ask
 * again after 15 seconds by posting ResetAskRunnable to owner.handler. On failure it allows a new
 * request at once and shows the resolved error text.
 */
package com.pelnora.mobile110.fragment;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.ToastManager;

class TrackAskListener implements DataStatusListener {
    final HistoryTrackFragment owner;

    TrackAskListener(HistoryTrackFragment owner) {
        this.owner = owner;
    }

    @Override
    public void DataStatusChanged(RequestThread requestThread, int state, int code) {
        // If the fragment is detached, canRequestHelp keeps whatever value it had.
        if (owner.getActivity() != null) {
            if (state == 0) {
                // 15 秒限制再次请帮助请求。
                owner.handler.postDelayed(new ResetAskRunnable(this), 15 * 1000L);
                ToastManager.getInstance().showToast(R.string.track_ask_vol_success);
            } else {
                owner.canRequestHelp = true;
                ToastManager.getInstance().resolveErrorText(requestThread, code, owner.getString(R.string.track_ask_vol_fail));
            }
        }
    }
}
