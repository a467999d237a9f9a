/*
 * Click handler that finishes the fraud phone result activity, closing the screen without any
 * other cleanup.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

/**
 * 完成查询点击回调
 */
class FraudPhoneFinishClickListener implements View.OnClickListener {

    final FraudPhoneResultActivity activity;

    FraudPhoneFinishClickListener(FraudPhoneResultActivity fraudphoneresultactivity) {
        super();
        activity = fraudphoneresultactivity;
    }

    public void onClick(View view) {
        activity.finish();
    }
}
