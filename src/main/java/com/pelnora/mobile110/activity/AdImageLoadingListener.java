/*
 * Reacts to the download of the splash ad image. A failed load, or a finished load with no bitmap,
 * sends the user straight into the app. A loaded image marks the ad as shown, lets the splash
 * screen display it and makes the image open the ad's URL when tapped. Everything it changes is
 * reached through the callback's activity.
 */
package com.pelnora.mobile110.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.pelnora.mobile110.entity.bean.ActivityBean;
import com.pelnora.mobile110.entity.bean.common.LWBean;
import com.pelnora.mobile110.icons.WebUrlRouter;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class AdImageLoadingListener extends SimpleImageLoadingListener {

    AdImageLoadingListener(SplashAdRequestCallback callback, ImageView imgView, LWBean adInfos) {
        super();
        this.callback = callback;
        this.imageView = imgView;
        this.adBean = adInfos;
    }

    final SplashAdRequestCallback callback;
    final ImageView imageView;
    final LWBean adBean;


    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // A finished load can still hand back no bitmap, so this case is handled the same way as
        // onLoadingFailed.
        if (loadedImage == null) {
            callback.activity.enterApp();
        } else {
            // adShown is set before onAdImageLoaded runs. SplashCountdownSubscriber reads this
            // flag, and while it is true its tick no longer enters the app.
            callback.activity.adShown = true;
            callback.activity.onAdImageLoaded();
            // The tap handler is attached only after the bitmap arrives. The cast requires
            // adBean.data to be an ActivityBean, or the click throws ClassCastException.
            imageView.setOnClickListener(v -> WebUrlRouter.handleUrl(callback.activity, ((ActivityBean) adBean.data).url));
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        callback.activity.enterApp();
    }
}
