/*
 * Handles the splash ad config response and chooses one ad source, or goes straight into the app.
 * The sources are tried in a fixed order: showGDT, showBaiDuAds, showVoiceAds, then a plain
 * image_url. Errors, missing data, a failed request and an empty image_url all call enterApp. The
 * SDK branches set adShown at once; the image branch leaves it to AdImageLoadingListener, which
 * sets it once the bitmap arrives.
 */
package com.pelnora.mobile110.activity;

import android.text.TextUtils;
import android.widget.ImageView;

import com.common.callback.RequestCallback;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.entity.bean.ActivityBean;
import com.pelnora.mobile110.entity.bean.common.LWBean;
import com.pelnora.util.AppLogger;
import com.pelnora.util.ImageUtils;
import com.qq.e.ads.splash.SplashAD;

class SplashAdRequestCallback implements RequestCallback {

    SplashAdRequestCallback(SplashActivity activity) {
        this.activity = activity;
    }

    final SplashActivity activity;

    @Override
    public void onSuccess(Object val) {
        // The cast is unchecked, so a payload of another type fails only where its fields are
        // used.
        onAdInfoLoaded((LWBean<ActivityBean>) val);
    }

    public void onAdInfoLoaded(LWBean<ActivityBean> adInfos) {
        AppLogger.logInfo("getAdInfo", "getAdInfo=" + adInfos.toString());
        // An error flag or a null data field ends the splash at once, without any ad.
        if (adInfos.existError() || adInfos.data == null) {
            activity.enterApp();
            return;
        }

        // The branch order sets the priority. If the data enables several sources, only the first
        // one whose check is true is shown.
        if (adInfos.data.showGDT()) {
            // adShown is set before the SDK call, so SplashCountdownSubscriber's tick does not
            // enter the app while this ad loads.
            activity.adShown = true;
            activity.showAdView();
            new SplashAD(activity, activity.adContainer, activity.skipView, "GDT_APP_ID", "GDT_SPLASH_POS_ID", activity, 3000);
        } else if (adInfos.data.showBaiDuAds()) {
            activity.adShown = true;
            activity.loadBaiduAd();
        } else if (adInfos.data.showVoiceAds()) {
            activity.adShown = true;
            activity.loadVoiceAd();
        } else if (!TextUtils.isEmpty(adInfos.data.image_url)) {
            // Even with an image URL, shouldShowImageAd can veto the ad, and then the app opens
            // directly.
            if (!activity.shouldShowImageAd()) {
                activity.enterApp();
                return;
            }
            ImageView imgView = (ImageView) activity.findViewById(R.id.advertising_img);
            activity.showAdView();
            // adShown is not set here. It is set only when AdImageLoadingListener gets a bitmap,
            // so a slow image can still let SplashCountdownSubscriber enter the app.
            ImageUtils.displayImage(adInfos.data.image_url, imgView, ImageUtils.defaultOptions,
                    new AdImageLoadingListener(this, imgView, adInfos));

        } else {
            activity.enterApp();
        }

    }

    @Override
    public void onFail(Throwable e) {
        // Any request failure skips the ad entirely.
        activity.enterApp();
    }
}
