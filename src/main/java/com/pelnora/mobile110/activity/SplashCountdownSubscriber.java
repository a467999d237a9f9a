/*
 * A timer subscriber that enters the app on a tick if no ad has been marked as shown by then. It
 * acts as a fallback when no ad source has produced anything.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.rx.RxSubscriber;

class SplashCountdownSubscriber extends RxSubscriber<Long> {

    SplashCountdownSubscriber(SplashActivity activity) {
        super();
        this.activity = activity;
    }

    final SplashActivity activity;

    @Override
    public void onNext(Long val) {
        // adShown is set by SplashAdRequestCallback for SDK ads and by AdImageLoadingListener for
        // image ads.
        if (!activity.adShown) {
            activity.enterApp();
        }
    }
}
