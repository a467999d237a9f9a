/*
 * Makes a tap on the skip view leave the splash screen at once through enterApp.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

class SplashSkipClickListener implements View.OnClickListener {

    SplashSkipClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    final SplashActivity activity;

    @Override
    public void onClick(View v) {
        activity.enterApp();
    }
}
