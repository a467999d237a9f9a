package com.pelnora.mobile110.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelnora.mobile110.model.WalkCarDestination;

/**
 * Row views stored in each row's tag. destination is rebound on every getView.
 */
class DestinationViewHolder {
    public ImageView icon;
    public TextView nameView;
    public TextView addressView;

    public WalkCarDestination destination;
}
