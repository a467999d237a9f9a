/*
 * Handles the reply to submitting a clue report. The loading view is hidden in every case. Success
 * shows the mask and alert views over the form, and failure shows an error toast while the form
 * stays open for another attempt.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.ToastManager;

class LostChildrenSubmitListener implements DataStatusListener {

    final LostChildrenClueReportActivity activity;

    LostChildrenSubmitListener(LostChildrenClueReportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void DataStatusChanged(RequestThread thread, int obj, int statusCode) {
        activity.loadingView.setVisibility(View.GONE);
        if (obj == 0) {
            activity.maskView.setVisibility(View.VISIBLE);
            activity.alertView.setVisibility(View.VISIBLE);
        } else {
            ToastManager.getInstance().resolveErrorText(thread, statusCode, activity.getString(R.string.toast_can_not_get_data));
        }
    }
}
