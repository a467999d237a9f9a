/*
 * Holds a grid cell's thumbnail and sign views and the GalleryImage last bound to it;
 * ImageListAdapter compares that image by reference to skip loading it again.
 */
package com.pelnora.mobile110.activity;

import android.widget.ImageView;

import com.pelnora.mobile110.gallery.GalleryImage;

class ImageViewHolder {
    public ImageView thumbnail;
    public ImageView signView;
    public GalleryImage image;

    final UserIdCardChooseImageActivity activity;

    ImageViewHolder(UserIdCardChooseImageActivity activity) {
        this.activity = activity;
    }
}
