/*
 * Handles the reply to deleting a lost-child entry. The loading view is hidden in either case.
 * Success returns RESULT_OK to the caller and closes the screen, and failure shows an error toast
 * while the screen stays open.
 */
package com.pelnora.mobile110.activity;

import android.app.Activity;
import android.view.View;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.ToastManager;

class LostChildrenDeleteListener implements DataStatusListener {

    final LostChildrenDetailActivity activity;

    LostChildrenDeleteListener(LostChildrenDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void DataStatusChanged(RequestThread thread, int obj, int statusCode) {
        activity.loadingView.setVisibility(View.GONE);
        if (obj == 0) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            ToastManager.getInstance().resolveErrorText(thread, statusCode, activity.getString(R.string.toast_can_not_get_data));
        }
    }
}
