/*
 * Sends the add-car request again, first incrementing activity.retryCount and then building fresh
 * parameters from activity.carInfo on each attempt.
 */
package com.pelnora.mobile110.activity;

class RetryRunnable implements Runnable {

    final WZCXAddCarActivity activity;

    RetryRunnable(WZCXAddCarActivity activity) {
        this.activity = activity;
    }
    @Override
    public void run() {
        activity.retryCount++;
        activity.requestAddCar(activity.carInfo.toParams());
    }
}
