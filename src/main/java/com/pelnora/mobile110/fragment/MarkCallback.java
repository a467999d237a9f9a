/*
 * Handles the answer to a mark request: on success it updates the visible user-mark count and the
 * button locally, otherwise it shows the server's message or a generic error. While the activity
 * is alive the mark button is re-enabled whatever the outcome.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.FraudPhoneMarkRequest;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.ToastManager;

class MarkCallback implements DataStatusListener {
    final FraudPhoneResultFragment fragment;
    final FraudPhoneMarkRequest markRequest;

    MarkCallback(FraudPhoneResultFragment fragment, FraudPhoneMarkRequest markRequest) {
        this.fragment = fragment;
        this.markRequest = markRequest;
    }

    @Override
    public void DataStatusChanged(RequestThread thread, int status, int resultCode) {
        if (null != fragment.getActivity() && !fragment.getActivity().isFinishing()) {
            if (status == 0) {
                // Status 0 means the call completed; isSuccess tells whether the server accepted
                // the mark.
                if (markRequest.isSuccess()) {
                    fragment.showToastById(R.string.fraud_phone_mark_success);

                    // The count comes from the tag set by showResult or a previous callback, and a
                    // missing tag counts as 1. Example: tag 3 becomes 4 and the text shows 4.
                    int userMarks = fragment.markUserText.getTag() != null ? ((Integer) fragment.markUserText
                            .getTag()) + 1 : 1;
                    fragment.markUserText.setVisibility(View.VISIBLE);
                    fragment.markUserText.setTag(userMarks);
                    fragment.markUserText.setText(fragment.getString(R.string.fraud_phone_user_mark_time,
                            userMarks));

                    // The first mark on a number with no user marks switches the icon and
                    // description to the suspicious state.
                    if (userMarks == 1) {
                        fragment.resultIcon.setImageResource(R.drawable.fraud_phone_icon_bad);
                        fragment.descText.setText(R.string.fraud_phone_maybe_fraud);
                    }

                    fragment.setMarkButtonState(true);
                } else {
                    fragment.showToast(markRequest.getResultDesc());
                }
            } else {
                ToastManager.getInstance().resolveErrorText(thread,
                        resultCode,
                        fragment.getString(R.string.fraud_phone_mark_fail));
            }
            fragment.setButtonEnabled(fragment.markButton, true);
        }
    }
}
