/*
 * Handles the response to a tip submission. The progress view is hidden in both cases; success
 * reveals the success view and hint, and failure shows an error toast from resolveErrorText with
 * the cannot-get-data text as fallback.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.ToastManager;

class TipsSubmitCallback implements DataStatusListener {
    
    final LostChildrenTipsActivity activity;
    
    TipsSubmitCallback(LostChildrenTipsActivity tipsActivity)
    {
        activity = tipsActivity;
    }
    
    public void DataStatusChanged(RequestThread requestThread, int eventId, int status)
    {
        activity.progressView.setVisibility(View.GONE);
        if (eventId == 0) {
            activity.successView.setVisibility(View.VISIBLE);
            activity.successHint.setVisibility(View.VISIBLE);
        } else {
            ToastManager.getInstance().resolveErrorText(requestThread, status,
                    activity.getString(R.string.toast_can_not_get_data));
        }
    }
}
