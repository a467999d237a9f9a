/*
 * Fills one image slot on the lost-child detail screen once the image loader delivers a bitmap.
 * The sharp bitmap goes into the slot's image view and a blurred copy into its image_blur view.
 * Only completion does anything, so after a failed or cancelled load both views keep what they
 * showed before.
 */
package com.pelnora.mobile110.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.pelnora.mobile110.R;
import com.pelnora.util.ImageBlur;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class BlurredImageLoadListener implements ImageLoadingListener {
    final LostChildrenDetailActivity activity;
    final View view;

    BlurredImageLoadListener(LostChildrenDetailActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        // Views are looked up in the slot view given to the constructor, not in the view argument
        // the loader passes in.
        ImageView image = (ImageView) this.view.findViewById(R.id.image);
        image.setImageBitmap(loadedImage);
        ImageView imageBlur = (ImageView) this.view.findViewById(R.id.image_blur);
        // The blur works on a mutable ARGB_8888 copy, so the bitmap set on the sharp view above
        // stays as it was loaded.
        Bitmap blurredImage = loadedImage.copy(Bitmap.Config.ARGB_8888, true);
        ImageBlur.blurBitmap(blurredImage, 40);
        imageBlur.setImageBitmap(blurredImage);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
    }
}
