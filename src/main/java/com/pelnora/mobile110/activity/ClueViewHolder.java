package com.pelnora.mobile110.activity;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Cached views of one lost_children_clue_item row, kept as the row's tag.
 */
class ClueViewHolder {

    public TextView name;
    public TextView date;
    public TextView phone;
    public TextView extraInfo;
    public TextView address;
    public ImageView image0;
    public ImageView image1;
    public ImageView image2;
    final LostChildrenDetailActivity activity;

    ClueViewHolder(LostChildrenDetailActivity detailActivity) {
        activity = detailActivity;
    }
}
