/*
 * Delayed runnable that asks the activity for the query result. It skips the request if the
 * activity is already finishing, so no result is handled after the screen is gone.
 */
package com.pelnora.mobile110.activity;

/**
 * 延迟执行查询任务。
 */
class FraudPhoneResultCheckRunnable implements Runnable {
    final FraudPhoneResultActivity activity;

    FraudPhoneResultCheckRunnable(FraudPhoneResultActivity fraudphoneresultactivity) {
        super();
        activity = fraudphoneresultactivity;
    }

    public void run() {
        if (!activity.isFinishing())
            activity.queryResult();
    }
}
