package com.pelnora.mobile110.activity;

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
        // Progress is hidden on both outcomes. Success reveals the success views, and failure
        // shows an error toast with fallback text.
        activity.progressView.setVisibility(8);
        if (eventId == 0) {
            activity.successView.setVisibility(0);
            activity.successHint.setVisibility(0);
        } else {
            ToastManager.getInstance().resolveErrorText(requestThread, status,
                    activity.getString(R.string.toast_can_not_get_data));
        }
    }
}
