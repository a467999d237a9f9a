/*
 * Receives banner ad lifecycle callbacks from the Baidu ad SDK and only writes each event's name
 * to the log under the "baiduads" tag. None of the callbacks reads its argument or touches the
 * fragment passed in at construction.
 */
package com.pelnora.mobile110.fragment;

import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.pelnora.util.AppLogger;

import org.json.JSONObject;

class BaiduAdListener implements AdViewListener {

    final BannerFragment fragment;

    BaiduAdListener(BannerFragment bannerFragment) {
        this.fragment = bannerFragment;
    }

    @Override
    public void onAdClick(JSONObject info) {
        AppLogger.logInfo("baiduads", "onAdClick");
    }

    @Override
    public void onAdClose(JSONObject info) {
        AppLogger.logInfo("baiduads", "onAdClose");
    }

    @Override
    public void onAdFailed(String reason) {
        AppLogger.logInfo("baiduads", "onAdFailed");
    }

    @Override
    public void onAdReady(AdView adView) {
        AppLogger.logInfo("baiduads", "onAdReady");
    }

    @Override
    public void onAdShow(JSONObject info) {
        AppLogger.logInfo("baiduads", "onAdShow");
    }

    @Override
    public void onAdSwitch() {
        AppLogger.logInfo("baiduads", "onAdSwitch");
    }

}
