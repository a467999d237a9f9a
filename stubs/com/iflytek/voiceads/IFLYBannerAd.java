// Stand-in for the iFlytek ads SDK's IFLYBannerAd (the SDK is not served): the app only shows a
// banner it has received, and the stand-ins never deliver one.
package com.iflytek.voiceads;

public class IFLYBannerAd {
    public void showAd() {
    }
}
