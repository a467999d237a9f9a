/*
 * Holds the text and avatar views of one other-party chat row together with the message currently
 * bound to it; MoveCarMsgAdapter keeps it as the row's tag and replaces item on each bind.
 */
package com.pelnora.mobile110.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelnora.mobile110.model.MoveCarMSGItem;

class OtherMsgViewHolder {
    public MoveCarMSGItem item;

    public TextView  contentText;
    public ImageView avatarView;

    final MoveCarImFragment fragment;

    OtherMsgViewHolder(MoveCarImFragment moveCarImFragment) {
        this.fragment = moveCarImFragment;
    }
}
