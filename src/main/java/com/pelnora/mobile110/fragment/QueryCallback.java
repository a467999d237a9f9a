/*
 * Receives the answer to the initial lookup. On success it keeps the server's sid and schedules
 * the first poll after 1000 ms. On failure it shows an error, hides the loader and replaces this
 * screen with a new FraudPhoneFragment.
 */
package com.pelnora.mobile110.fragment;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.FraudPhoneQueryRequest;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.ToastManager;

class QueryCallback implements DataStatusListener {
    final FraudPhoneResultFragment fragment;
    final FraudPhoneQueryRequest queryRequest;

    QueryCallback(FraudPhoneResultFragment fragment, FraudPhoneQueryRequest queryRequest) {
        this.fragment = fragment;
        this.queryRequest = queryRequest;
    }

    @Override
    public void DataStatusChanged(RequestThread thread, int status, int resultCode) {
        if (status == 0) {
            // startPolling builds its FraudPhoneResultRequest from this key, so the key must be
            // set before the posted runnable fires.
            fragment.requestKey = queryRequest.getSid();
            fragment.pollHandler.postDelayed(fragment.refreshRunnable, 1000);
        } else {
            ToastManager.getInstance()
                    .resolveErrorText(thread, resultCode,
                            fragment.getString(R.string.fraud_phone_query_fail));
            fragment.hideLoading();
            FraudPhoneFragment resultFrag = FraudPhoneFragment.newInstance(false);
            fragment.getFragmentManager().beginTransaction().replace(R.id.container, resultFrag).commitAllowingStateLoss();
        }
    }
}
