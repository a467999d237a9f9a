/*
 * Subscribes to the mapped countdown. Each value is written into skipView as text. Completion
 * enters the app unless autoEnter was cleared, and an error always enters the app.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.mobile110.R;

import rx.Subscriber;

class SplashCountdownObserver extends Subscriber<Integer> {

    SplashCountdownObserver(SplashActivity activity) {
        super();
        this.activity = activity;
    }

    final SplashActivity activity;

    @Override
    public void onCompleted() {
        // SplashAdClickListener clears autoEnter, so after an ad click the end of the countdown
        // does not leave the splash screen.
        if (activity.autoEnter) {
            activity.enterApp();
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.enterApp();
    }

    @Override
    public void onNext(Integer secondLeft) {
        showCountdown(secondLeft);
    }

    public void showCountdown(Integer secondLeft) {
        // The value fills the ad_redirect format string. With CountdownMapper feeding it, the text
        // shows 3, then 2, then 1.
        activity.skipView.setText(activity.getString(R.string.ad_redirect, "" + secondLeft));
    }
}
