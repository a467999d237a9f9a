// Stand-in for the GDT ads SDK's SplashADListener (the SDK is not served). The stand-in SplashAD
// only ever calls onNoAD; the others have defaults.
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {
    void onNoAD(AdError error);

    void onADDismissed();

    default void onADPresent() {
    }

    default void onADClicked() {
    }

    default void onADTick(long millisUntilFinished) {
    }
}
