/*
 * Handles the outcome of a request that marks a phone number as fraud on the result screen. A type
 * of 0 leads to the request's own success flag, which chooses between updating the mark count and
 * showing the server's description. Any other type goes to ToastManager for an error text. The
 * mark button is re-enabled in every case, but nothing is touched once the activity is finishing.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.FraudPhoneMarkRequest;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.ToastManager;

class FraudPhoneMarkListener implements DataStatusListener {
    final FraudPhoneResultActivity activity;
    final FraudPhoneMarkRequest markRequest;

    FraudPhoneMarkListener(FraudPhoneResultActivity activity, FraudPhoneMarkRequest req) {
        this.activity = activity;
        this.markRequest = req;
    }

    @Override // com.pelnora.mobile110.request.DataStatusListener
    public void DataStatusChanged(RequestThread request, int type, int data) {
        int markTime;
        if (!this.activity.isFinishing()) {
            if (type == 0) {
                if (this.markRequest.isSuccess()) {
                    this.activity.showToast(R.string.fraud_phone_mark_success);
                    // The running count lives in the view's tag, and with no tag it starts at 1;
                    // for example, a tag of 2 becomes 3.
                    if (this.activity.markCountView.getTag() != null) {
                        markTime = ((Integer) this.activity.markCountView.getTag()).intValue() + 1;
                    } else {
                        markTime = 1;
                    }
                    this.activity.markCountView.setVisibility(View.VISIBLE);
                    this.activity.markCountView.setTag(Integer.valueOf(markTime));
                    this.activity.markCountView.setText(this.activity.getString(R.string.fraud_phone_user_mark_time, new Object[]{Integer.valueOf(markTime)}));
                    // Only the first mark switches the verdict icon and text to possible fraud;
                    // later marks only update the count.
                    if (markTime == 1) {
                        this.activity.resultIcon.setImageResource(R.drawable.fraud_phone_icon_bad);
                        this.activity.resultText.setText(R.string.fraud_phone_maybe_fraud);
                    }
                    this.activity.setMarked(true);
                } else {
                    this.activity.showToast(this.markRequest.getResultDesc());
                }
            } else {
                ToastManager.getInstance().resolveErrorText(request, data, this.activity.getString(R.string.fraud_phone_mark_fail));
            }
            this.activity.setBtnEnable(this.activity.markButton, true);
        }
    }
}
