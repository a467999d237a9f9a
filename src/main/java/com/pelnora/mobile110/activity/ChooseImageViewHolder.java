package com.pelnora.mobile110.activity;

import android.widget.ImageView;

import com.pelnora.mobile110.gallery.GalleryImage;

/**
 * Views of one grid cell; image records which image they show.
 */
class ChooseImageViewHolder {
    final ChooseImageActivity activity;
    public GalleryImage image;
    public ImageView imageView;
    public ImageView signView;

    ChooseImageViewHolder(ChooseImageActivity activity) {
        this.activity = activity;
    }
}
