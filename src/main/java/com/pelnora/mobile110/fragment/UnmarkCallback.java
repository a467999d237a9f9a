/*
 * Handles the answer to an unmark request, mirroring MarkCallback. On success it lowers the count
 * stored in markUserText's tag and switches the button back to the mark state; otherwise it shows
 * an error toast. While the activity is alive the button is re-enabled in every path.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.mobile110.request.UnmarkPhoneRequest;
import com.pelnora.util.ToastManager;

class UnmarkCallback implements DataStatusListener {
    final FraudPhoneResultFragment fragment;
    final UnmarkPhoneRequest unmarkRequest;

    UnmarkCallback(FraudPhoneResultFragment fragment, UnmarkPhoneRequest unmarkRequest) {
        this.fragment = fragment;
        this.unmarkRequest = unmarkRequest;
    }

    @Override
    public void DataStatusChanged(RequestThread thread, int status, int resultCode) {
        if (null != fragment.getActivity() && !fragment.getActivity().isFinishing()) {
            if (status == 0) {
                if (unmarkRequest.isSuccess()) {
                    fragment.showToastById(R.string.fraud_phone_un_mark_success);

                    // Example: tag 2 gives 1 and only the text changes; tag 1 gives 0, which hides
                    // the count and resets the icon and description to the no-record state. A
                    // missing tag yields 1.
                    int userMarks = fragment.markUserText.getTag() != null ? ((Integer) fragment.markUserText
                            .getTag()) - 1 : 1;

                    if (userMarks == 0) {
                        fragment.markUserText.setVisibility(View.GONE);
                        fragment.resultIcon.setImageResource(R.drawable.fraud_phone_icon_good);
                        fragment.descText.setText(R.string.fraud_phone_no_fraud_record);
                    } else {
                        fragment.markUserText.setText(fragment.getString(R.string.fraud_phone_user_mark_time,
                                userMarks));
                    }
                    // Stored even at 0 so a later mark counts up from there.
                    fragment.markUserText.setTag(userMarks);

                    fragment.setMarkButtonState(false);
                } else {
                    fragment.showToast(unmarkRequest.getDesc());
                }
            } else {
                ToastManager.getInstance()
                        .resolveErrorText(thread, resultCode, fragment.getString(R.string.fraud_phone_un_mark_fail));
            }
            fragment.setButtonEnabled(fragment.markButton, true);
        }
    }
}
