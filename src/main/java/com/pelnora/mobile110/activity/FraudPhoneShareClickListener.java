/*
 * Opens the share dialog for the fraud-phone feature, passing a title, a description and the
 * activity's static shareUrl as Intent extras.
 */
package com.pelnora.mobile110.activity;

import android.content.Intent;
import android.view.View;

import com.pelnora.mobile110.R;

class FraudPhoneShareClickListener implements View.OnClickListener {
    final FraudPhoneActivity activity;

    FraudPhoneShareClickListener(FraudPhoneActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        // The intent only carries the extras keyed title, desc and url to
        // Share3DialogActivity.start.
        Intent intent = new Intent();
        intent.putExtra("title", this.activity.getString(R.string.share_title_fraud_phone));
        intent.putExtra("desc", this.activity.getString(R.string.share_desc_fraud_phone));
        intent.putExtra("url", FraudPhoneActivity.shareUrl);
        Share3DialogActivity.start(this.activity, intent);
    }
}
