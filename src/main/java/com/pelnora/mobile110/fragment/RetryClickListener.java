/*
 * Retry button on the error page: restarts the whole lookup through queryResult, but only when
 * ToastManager reports the network as available.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

import com.pelnora.util.ToastManager;

class RetryClickListener implements View.OnClickListener {
    final FraudPhoneResultFragment fragment;

    RetryClickListener(FraudPhoneResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(ToastManager.getInstance().checkNetworkAvailable()){
            fragment.queryResult();
        }
    }
}
