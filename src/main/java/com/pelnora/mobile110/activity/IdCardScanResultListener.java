/*
 * Receives the id-card info result for IdCardIdentityScanActivity. On success it hides the loading
 * view and shows the result view with the formatted name and id number from mInfoRequest. It then
 * loads the avatar from the URL that getUrlFromImageID builds from the avatar id. On failure it
 * hides the loading view, shows an error toast, and replaces the activity with a new instance of
 * the same screen.
 */
package com.pelnora.mobile110.activity;

import android.content.Intent;
import android.view.View;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.ToastManager;

/**
 * Shows the scanned id card info, or goes back to scanning on failure.
 */
class IdCardScanResultListener implements DataStatusListener {

    final IdCardIdentityScanActivity activity;

    IdCardScanResultListener(IdCardIdentityScanActivity activity) {
        this.activity = activity;
    }

    @Override
    public void DataStatusChanged(final RequestThread thread, int obj, int statusCode) {
        if (obj == 0) {
            activity.mLoading.setVisibility(View.GONE);
            activity.mResultView.setVisibility(View.VISIBLE);
            activity.mName.setText(String.format("\u59d3\u540d: %s", activity.mInfoRequest.getName()));
            activity.mIdCard.setText(String.format("\u8eab\u4efd\u8bc1\u53f7: %s", activity.mInfoRequest.getIdCard()));

            String urlInfo = activity.getUrlFromImageID(activity.mInfoRequest.getAvatarId());
            activity.mImageLoader.displayImage(urlInfo, activity.mAvatarImage, activity.mImageDisplayOptions);
            // The early return means the failure steps below run only when obj is nonzero.
            return;
        }

        activity.mLoading.setVisibility(View.GONE);
        ToastManager.getInstance().resolveErrorText(
            thread, statusCode, activity.getString(R.string.toast_can_not_get_data));
        // A new scan activity is started before this one finishes, so the new screen takes its
        // place.
        Intent intent = new Intent(activity, IdCardIdentityScanActivity.class);
        activity.startActivity(intent);
        activity.finish();
    }
}
