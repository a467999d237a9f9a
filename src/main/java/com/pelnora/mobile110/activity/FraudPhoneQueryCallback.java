/*
 * Receives the outcome of the fraud phone query request. On success it saves the request's sid on
 * the activity and schedules the activity's query runnable. On failure it stops loading and shows
 * either a network error or a failure message.
 */
package com.pelnora.mobile110.activity;

import android.os.Handler;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.FraudPhoneQueryRequest;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.NetworkUtil;
import com.pelnora.util.ToastManager;

/**
 * 反诈电话查询完成回调。
 */
class FraudPhoneQueryCallback implements DataStatusListener {
    final FraudPhoneResultActivity activity;
    final FraudPhoneQueryRequest query;

    FraudPhoneQueryCallback(FraudPhoneResultActivity fraudphoneresultactivity, FraudPhoneQueryRequest fraudphonequeryrequest) {
        super();
        activity = fraudphoneresultactivity;
        query = fraudphonequeryrequest;
    }

    public void DataStatusChanged(RequestThread requestthread, int i, int j) {
        // Status 0 means success. The sid must be stored before the delayed query runs, because
        // that query uses it.
        if (i == 0) {
            activity.sid = query.getSid();
            (new Handler()).postDelayed(activity.queryRunnable, 1000L);
        } else {
            // Resolves the error text for this request and code, and falls back to the activity's
            // generic query-failure string.
            String s = ToastManager.getInstance().resolveErrorText(requestthread, j, activity.getString(R.string.fraud_phone_query_fail));
            activity.stopLoading();
            // If the device is offline, the network error is shown and the resolved text is not
            // used.
            if (!NetworkUtil.isNetworkAvailable(activity))
                activity.showNetworkError();
            else
                activity.showQueryFail(s);
        }
    }
}
