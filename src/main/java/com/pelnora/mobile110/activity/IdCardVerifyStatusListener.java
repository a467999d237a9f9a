/*
 * Applies the user's id verification status to IdCardIdentityActivity once the status request
 * returns. When the request succeeds and the activity is not finishing, the listener stores the
 * status, fills in the attempts text, and maps the status code to a label. It calls
 * onVerifyTimesUsedUp when no attempts remain. A failed request or a null status leaves the screen
 * unchanged.
 */
package com.pelnora.mobile110.activity;

import android.text.TextUtils;
import android.view.View;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;

class IdCardVerifyStatusListener implements DataStatusListener {

    final IdCardIdentityActivity activity;

    IdCardVerifyStatusListener(IdCardIdentityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void DataStatusChanged(RequestThread thread, int obj, int statusCode) {
        // A finishing activity is skipped, so its views are not updated after finish has been
        // called.
        if (!activity.isFinishing() && obj == 0) {
            activity.idStatus = activity.idStatusRequest.getUserIdStatus();
            if (activity.idStatus != null) {
                if (activity.verifyTimesView != null) {
                    // Both string resources are formatted with idStatus.times; status 1 picks the
                    // verified wording.
                    String text = activity.getString(
                        activity.idStatus.status == 1 ? R.string.id_card_verify_times_verified : R.string.id_card_verify_times,
                        activity.idStatus.times);
                    activity.verifyTimesView.setText(text);
                    activity.verifyTimesView.setVisibility(View.VISIBLE);
                }

                String status;
                // Codes 0 and 1 have fixed labels. Any other code shows limit_tips when it is
                // non-empty, and otherwise the generic unverified label.
                switch (activity.idStatus.status) {
                    case 0:
                        status = activity.getString(R.string.id_card_2_verify_status_ing);
                        break;
                    case 1:
                        status = activity.getString(R.string.id_card_2_verify_status_success);
                        break;
                    default:
                        status = !TextUtils.isEmpty(activity.idStatus.limit_tips) ? activity.idStatus.limit_tips
                            : activity.getString(R.string.id_card_2_verify_status_un);
                        break;
                }
                activity.verifyStatusView.setText(status);

                // Zero and negative counts both count as used up. The call comes after the status
                // text has been set.
                if (activity.idStatus.times <= 0) {
                    activity.onVerifyTimesUsedUp();
                }
            }
        }
    }
}
