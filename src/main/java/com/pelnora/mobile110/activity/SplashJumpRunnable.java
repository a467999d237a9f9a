/*
 * Calls the splash activity's jump when run, so that call can be posted with a delay.
 */
package com.pelnora.mobile110.activity;

class SplashJumpRunnable implements Runnable {

    SplashJumpRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    final SplashActivity activity;

    @Override
    public void run() {
        activity.jump();
    }
}
