/*
 * Holds one group row's views plus the group last bound to them, which the group adapter compares
 * to skip rebinding.
 */
package com.pelnora.mobile110.activity;

import android.widget.ImageView;
import android.widget.TextView;

class ChooseImageGroupViewHolder {
    final ChooseImageActivity activity;
    public ImageGroup group;
    public ImageView imageView;
    public TextView nameView;

    ChooseImageGroupViewHolder(ChooseImageActivity activity) {
        this.activity = activity;
    }
}
