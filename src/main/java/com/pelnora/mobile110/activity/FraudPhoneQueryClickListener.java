/*
 * Click handler that starts the query only after the toast manager's network check passes. When
 * there is no network, the click does nothing more here.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

import com.pelnora.util.ToastManager;

/**
 * 启动查询按钮点击。
 */
class FraudPhoneQueryClickListener implements View.OnClickListener {

    final FraudPhoneResultActivity activity;

    FraudPhoneQueryClickListener(FraudPhoneResultActivity fraudphoneresultactivity) {
        super();
        activity = fraudphoneresultactivity;
    }

    public void onClick(View view) {
        if (ToastManager.getInstance().checkNetworkAvailable())
            activity.startQuery();
    }
}
