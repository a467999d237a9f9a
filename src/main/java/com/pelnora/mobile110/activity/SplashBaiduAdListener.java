/*
 * Receives splash ad events from the ad SDK. Dismissal and failure both call enterApp; click and
 * present only write a log line.
 */
package com.pelnora.mobile110.activity;

import com.baidu.mobads.SplashAdListener;
import com.pelnora.util.AppLogger;

class SplashBaiduAdListener implements SplashAdListener {

    SplashBaiduAdListener(SplashActivity activity) {
        this.activity = activity;
    }

    final SplashActivity activity;

    @Override
    public void onAdClick() {
        AppLogger.logInfo("baiduAds", "onAdClick");
    }

    @Override
    public void onAdDismissed() {
        // enterApp runs before the log line, so leaving the splash screen does not depend on
        // logging.
        activity.enterApp();
        AppLogger.logInfo("baiduAds", "onAdDismissed");
    }

    @Override
    public void onAdFailed(String arg0) {
        activity.enterApp();
        AppLogger.logInfo("baiduAds", "onAdFailed");
    }

    @Override
    public void onAdPresent() {
        AppLogger.logInfo("baiduAds", "onAdPresent");
    }
}
