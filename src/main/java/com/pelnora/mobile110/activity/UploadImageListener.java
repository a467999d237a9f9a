/*
 * Drives the one-by-one upload of compressed clue images. Each success records the returned file
 * id in uploadedUrls, advances uploadIndex and calls uploadNext, so uploads run in order from
 * index 0. A failure hides the loading view, shows a toast, and stops the chain at the failed
 * index.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.ToastManager;

class UploadImageListener implements DataStatusListener {

    final LostChildrenClueReportActivity activity;

    UploadImageListener(LostChildrenClueReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void DataStatusChanged(RequestThread thread, int obj, int statusCode) {
        if (obj == 0) {
            String url = activity.photoUploadTask.getFileId();
            activity.uploadedUrls.add(url);
            ++activity.uploadIndex;
            activity.uploadNext();
        } else {
            activity.loadingView.setVisibility(View.GONE);
            ToastManager.getInstance().resolveErrorText(thread, statusCode, activity.getString(R.string.toast_can_not_get_data));
        }
    }
}
