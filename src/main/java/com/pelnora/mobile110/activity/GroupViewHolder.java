/*
 * Caches a group row's thumbnail and name views and the ImageGroup2 it last showed;
 * GroupListAdapter compares that group to skip rebinding.
 */
package com.pelnora.mobile110.activity;

import android.widget.ImageView;
import android.widget.TextView;

class GroupViewHolder {
    public ImageView thumbnail;
    public TextView nameView;
    public ImageGroup2 group;

    final UserIdCardChooseImageActivity activity;

    GroupViewHolder(UserIdCardChooseImageActivity activity) {
        this.activity = activity;
    }

}
