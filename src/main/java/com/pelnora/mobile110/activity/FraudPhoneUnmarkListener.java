/*
 * Handles the result of a request that removes the user's fraud mark from a phone number. When
 * type is 0 and the request reports success, it lowers the count held in the tag, updates or hides
 * the count view, and clears the marked state. A failed request shows its description, and any
 * other type goes through ToastManager for an error text. The mark button is then re-enabled,
 * unless the activity is finishing, in which case nothing changes.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.mobile110.request.UnmarkPhoneRequest;
import com.pelnora.util.ToastManager;

class FraudPhoneUnmarkListener implements DataStatusListener {
    final FraudPhoneResultActivity activity;
    final UnmarkPhoneRequest unmarkRequest;

    FraudPhoneUnmarkListener(FraudPhoneResultActivity activity, UnmarkPhoneRequest unmarkRequest) {
        this.activity = activity;
        this.unmarkRequest = unmarkRequest;
    }

    @Override // com.pelnora.mobile110.request.DataStatusListener
    public void DataStatusChanged(RequestThread request, int type, int data) {
        int markTime;
        if (!this.activity.isFinishing()) {
            if (type == 0) {
                if (this.unmarkRequest.isSuccess()) {
                    this.activity.showToast(R.string.fraud_phone_un_mark_success);
                    // Decrements the count kept in the view's tag, so 3 becomes 2; with no tag the
                    // value is set to 1, not 0, and the count text is then shown as 1.
                    if (this.activity.markCountView.getTag() != null) {
                        markTime = ((Integer) this.activity.markCountView.getTag()).intValue() - 1;
                    } else {
                        markTime = 1;
                    }
                    // At 0 the count is hidden and the no-record verdict returns.
                    if (markTime == 0) {
                        this.activity.markCountView.setVisibility(View.GONE);
                        this.activity.resultIcon.setImageResource(R.drawable.fraud_phone_icon_good);
                        this.activity.resultText.setText(R.string.fraud_phone_no_fraud_record);
                    } else {
                        this.activity.markCountView.setText(this.activity.getString(R.string.fraud_phone_user_mark_time, new Object[]{Integer.valueOf(markTime)}));
                    }
                    this.activity.markCountView.setTag(Integer.valueOf(markTime));
                    this.activity.setMarked(false);
                } else {
                    this.activity.showToast(this.unmarkRequest.getDesc());
                }
            } else {
                ToastManager.getInstance().resolveErrorText(request, data, this.activity.getString(R.string.fraud_phone_un_mark_fail));
            }
            this.activity.setBtnEnable(this.activity.markButton, true);
        }
    }
}
