/*
 * Click handler that forwards the click to the result activity's second-button action. The view
 * argument is ignored.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

class FraudPhoneResultSecondClickListener implements View.OnClickListener {
    final FraudPhoneResultActivity activity;

    FraudPhoneResultSecondClickListener(FraudPhoneResultActivity fraudphoneresultactivity) {
        super();
        activity = fraudphoneresultactivity;
    }

    public void onClick(View view) {
        activity.onSecondButtonClick();
    }
}
