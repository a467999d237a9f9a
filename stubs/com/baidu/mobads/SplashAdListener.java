// Stand-in for the Baidu ads SDK's SplashAdListener (the SDK is not served).
package com.baidu.mobads;

public interface SplashAdListener {
    void onAdPresent();

    void onAdDismissed();

    void onAdFailed(String reason);

    void onAdClick();
}
