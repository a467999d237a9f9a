/*
 * Wraps a call to refreshResult on the fraud-phone result screen so that it can be passed wherever
 * a Runnable is expected.
 */
package com.pelnora.mobile110.activity;

class FraudPhoneResultRefreshRunnable implements Runnable {
    final FraudPhoneResultActivity activity;

    FraudPhoneResultRefreshRunnable(FraudPhoneResultActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.refreshResult();
    }
}
