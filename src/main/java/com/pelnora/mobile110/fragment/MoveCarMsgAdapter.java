/*
 * List adapter for a move-car chat, backed directly by the fragment's messages list. Each
 * message's me value picks one of two row types: 1 builds a MoveCarImItemMine view, and any other
 * value inflates the other-party layout, whose views sit in an OtherMsgViewHolder stored as the
 * row tag. ListView hands back recycled rows of the same type, so the casts on convertView rely on
 * getItemViewType agreeing with the branch taken.
 */
package com.pelnora.mobile110.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.MoveCarMSGItem;
import com.pelnora.mobile110.model.User;
import com.pelnora.mobile110.widget.MoveCarImItemMine;

class MoveCarMsgAdapter extends BaseAdapter {

    final MoveCarImFragment fragment;

    MoveCarMsgAdapter(MoveCarImFragment moveCarImFragment) {
        this.fragment = moveCarImFragment;
    }

    @Override
    public int getCount() {
        return fragment.messages.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions yield null instead of throwing, e.g. position 5 in a list of 5
        // messages.
        return fragment.messages.size() > position && position >= 0
                ? fragment.messages.get(position)
                : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // ListView requires every value from getItemViewType to lie in 0 to getViewTypeCount() -
        // 1, here 0 or 1.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        MoveCarMSGItem msg = (MoveCarMSGItem) getItem(position);
        // A missing message falls back to type 0.
        return msg != null ? msg.me : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final MoveCarMSGItem msg = (MoveCarMSGItem) getItem(position);
        if (msg == null)
            return null;

        if (1 == getItemViewType(position)) {
            MoveCarImItemMine mineMsg;
            if (convertView == null) {
                mineMsg = new MoveCarImItemMine(fragment.getActivity());
                convertView = mineMsg;
            } else {
                mineMsg = (MoveCarImItemMine) convertView;
            }
            // Listener and data are set on every bind, since a recycled view may have shown
            // another message.
            mineMsg.setOnItemClick(fragment);
            mineMsg.setData(msg);
        } else {
            OtherMsgViewHolder otherMsg;
            if (convertView == null) {
                convertView = LayoutInflater.from(fragment.getActivity()).inflate(R.layout.move_car_im_item_other, parent, false);
                otherMsg = new OtherMsgViewHolder(fragment);
                otherMsg.contentText = (TextView) convertView.findViewById(R.id.text);
                otherMsg.avatarView = (ImageView) convertView.findViewById(R.id.avatar);
                convertView.setTag(otherMsg);
            } else {
                otherMsg = (OtherMsgViewHolder) convertView.getTag();
            }
            // Rebinding the item keeps the holder pointing at the message now shown in this row.
            otherMsg.item = msg;
            otherMsg.contentText.setText(msg.content);
            // Every other-party row uses the fragment's single avatar value, with 1 as the third
            // argument, rather than a per-message image.
            User.setUserAvatar(otherMsg.avatarView, fragment.avatar, 1);
        }

        return convertView;
    }

}
