/*
 * Handles a click on the native ad view. It stops the countdown from entering the app on its own,
 * then passes the click to voiceAdData.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

class SplashAdClickListener implements View.OnClickListener {

    SplashAdClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    final SplashActivity activity;

    @Override
    public void onClick(View v) {
        // Clearing autoEnter makes SplashCountdownObserver.onCompleted skip enterApp, so the
        // splash screen stays while the ad click is handled.
        activity.autoEnter = false;
        activity.voiceAdData.onClicked(v);
    }
}
