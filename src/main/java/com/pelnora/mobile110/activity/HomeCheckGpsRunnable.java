/*
 * Runnable that calls the home activity's GPS check, so the check can be posted or delayed.
 */
package com.pelnora.mobile110.activity;

/**
 * GPS检测状态。
 */
class HomeCheckGpsRunnable implements Runnable {
    final HomeActivity activity;

    HomeCheckGpsRunnable(HomeActivity homeactivity) {
        super();
        activity = homeactivity;
    }

    public void run() {
        activity.checkGPS();
    }
}
