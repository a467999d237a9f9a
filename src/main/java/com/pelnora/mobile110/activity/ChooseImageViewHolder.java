package com.pelnora.mobile110.activity;

import android.widget.ImageView;

import com.pelnora.mobile110.gallery.GalleryImage;

/**
 * Views of one grid cell; item records which image they show.
 */
class ChooseImageViewHolder {
    final ChooseImageActivity activity;
    public GalleryImage item;
    public ImageView imageView;
    public ImageView signView;

    ChooseImageViewHolder(ChooseImageActivity activity) {
        this.activity = activity;
    }
}
