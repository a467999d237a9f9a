/*
 * Handles a failed QR image load. It clears loadingQrImage, shows the get_user_2d_image_fail toast
 * and hides qrImageView. It reaches the activity through the ObserverImageLoader it holds.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

import com.pelnora.mobile110.R;

class ImageFailRunnable implements Runnable {

    ImageFailRunnable(ObserverImageLoader holder) {
        this.holder = holder;
    }

    final ObserverImageLoader holder;

    @Override
    public void run() {
        holder.activity.loadingQrImage = false;
        holder.activity.showToast(R.string.get_user_2d_image_fail);
        holder.activity.qrImageView.setVisibility(View.GONE);
    }
}
