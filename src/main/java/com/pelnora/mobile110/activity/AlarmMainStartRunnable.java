/*
 * Runnable that resets the alarm activity's state and then starts its countdown, so each run
 * begins from a fresh state.
 */
package com.pelnora.mobile110.activity;

/**
 * 启动倒计时功能。
 */
class AlarmMainStartRunnable implements Runnable {

    final AlarmMainActivity activity;

    AlarmMainStartRunnable(AlarmMainActivity alarmmainactivity) {
        super();
        activity = alarmmainactivity;
    }

    public void run() {
        activity.resetState();
        activity.startCountdown();
    }
}
