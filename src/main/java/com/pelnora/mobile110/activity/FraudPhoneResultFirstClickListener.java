/*
 * Click handler that forwards the click to the result activity's first-button action. The view
 * argument is ignored.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

class FraudPhoneResultFirstClickListener implements View.OnClickListener {
    final FraudPhoneResultActivity activity;

    FraudPhoneResultFirstClickListener(FraudPhoneResultActivity fraudphoneresultactivity) {
        super();
        activity = fraudphoneresultactivity;
    }

    public void onClick(View view) {
        activity.onFirstButtonClick();
    }
}
