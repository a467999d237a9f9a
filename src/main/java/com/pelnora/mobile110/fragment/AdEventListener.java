/*
 * Handles banner ad callbacks for a BannerFragment: it shows the owner's bannerAd once an ad is
 * received and logs clicks, closes, receipt and failures under one tag, while exposure, cancel and
 * confirm do nothing.
 */
package com.pelnora.mobile110.fragment;

import android.util.Log;

import com.iflytek.voiceads.AdError;
import com.iflytek.voiceads.IFLYAdListener;

class AdEventListener implements IFLYAdListener {
    final BannerFragment owner;
    AdEventListener(BannerFragment bannerFragment) {
        owner=bannerFragment;
    }

    @Override
    public void onAdClick() {
        Log.d("Ad_Android_Demo", "onAdClick");
    }

    @Override
    public void onAdClose() {
        Log.d("Ad_Android_Demo", "onAdClose");
    }

    @Override
    public void onAdExposure() {

    }

    @Override
    public void onAdFailed(AdError arg0) {
        // The log text joins "onAdFailed" and the description with no separator, then "---" before
        // the error code.
        String error = "onAdFailed" + arg0.getErrorDescription() + "---" + arg0.getErrorCode();
        Log.d("Ad_Android_Demo", error);

    }

    @Override
    public void onAdReceive() {
        // The banner is shown only after an ad arrives, and showAd runs on every receipt.
        owner.bannerAd.showAd();
        Log.d("Ad_Android_Demo", "onAdReceive");
    }

    @Override
    public void onCancel() {

    }

    @Override
    public void onConfirm() {

    }
}
