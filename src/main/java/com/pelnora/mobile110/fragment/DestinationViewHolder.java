/*
 * Caches a destination row's child views and the destination currently bound to it, which item
 * clicks read back.
 */
package com.pelnora.mobile110.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelnora.mobile110.model.WalkCarDestination;

class DestinationViewHolder {

    public ImageView icon;
    public TextView nameView;
    public TextView addressView;
    public WalkCarDestination destination;

    DestinationViewHolder() {}

}
