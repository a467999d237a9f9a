/*
 * Drives the image uploads for a tip one at a time. Each successful upload stores the returned
 * file URL, raises uploadIndex and calls uploadNext for the next image.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.ToastManager;

class TipsUploadCallback implements DataStatusListener {
    
    final LostChildrenTipsActivity activity;
    
    TipsUploadCallback(LostChildrenTipsActivity tipsActivity)
    {
        activity = tipsActivity;
    }
    
    public void DataStatusChanged(RequestThread requestThread, int eventId, int status)
    {
        if (eventId == 0) {
            String url = activity.uploadRequest.getFileUrl();
            activity.uploadedUrls.add(url);
            activity.uploadIndex++;
            activity.uploadNext();
        } else {
            // A failed upload stops the chain: uploadIndex stays where it was, the progress view
            // is hidden and an error toast shows.
            activity.progressView.setVisibility(View.GONE);
            ToastManager.getInstance().resolveErrorText(requestThread, status,
                    activity.getString(R.string.toast_can_not_get_data));
        }
    }
}
