/*
 * List adapter for the message group screen, one row per PushMessage. Each row shows an icon and a
 * title chosen by category, the formatted time, the message text, and an unread dot and count.
 * Rows reuse their views through a PushViewHolder stored as the view tag, and the holder keeps the
 * row's message so the fragment's click handlers can read it from the view.
 */
package com.pelnora.mobile110.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.PushMessage;
import com.pelnora.util.AppUtils;

import java.util.ArrayList;

class MessageGroupAdapter extends BaseAdapter {
    final MessageGroupFragment owner;

    private ArrayList<PushMessage> messages;

    /**
     * Stores the caller's list reference, so changes made through getMessages() by the fragment
     * change what the rows show.
     */
    public MessageGroupAdapter(MessageGroupFragment owner, ArrayList messages) {
        this.owner = owner;
        this.messages = messages;
    }

    /**消息列表*/
    public ArrayList<PushMessage> getMessages() {
        return messages;
    }

    public void clearMessages() {
        // Empties the list in place; notifyDataSetChanged makes the ListView redraw with zero
        // rows.
        messages.clear();
        notifyDataSetChanged(); //强制刷新
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return messages != null ? messages.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions, or a null list, give null instead of throwing.
        return (messages != null && position >= 0 && position < messages.size() ?
                messages.get(position) : null);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PushMessage message = (PushMessage) getItem(position);
        if (message == null) {
            return null;
        }

        // A new holder is built on each call but is replaced by the tag when convertView is being
        // reused.
        PushViewHolder holder = new PushViewHolder(owner);
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(owner.getActivity());
            convertView = inflater.inflate(R.layout.message_group_item, parent, false);
            holder.icon = (ImageView) convertView.findViewById(R.id.group_item_image);
            holder.container = convertView.findViewById(R.id.group_item_tip);
            holder.title = (TextView) convertView.findViewById(R.id.group_item_name);
            holder.time = (TextView) convertView.findViewById(R.id.group_item_text);
            holder.content = (TextView) convertView.findViewById(R.id.group_item_time);
            holder.action = (TextView) convertView.findViewById(R.id.group_item_count);
            holder.divider = convertView.findViewById(R.id.top_line);
            convertView.setTag(holder);
        } else {
            holder = (PushViewHolder) convertView.getTag();
        }

        // Lets onItemClick and onItemLongClick find the message from the clicked view.
        holder.message = message;

        // Categories 1, 7 and 11 share the system icon, and 9, 10 and 13 share the wzcx icon.
        // Categories not listed, such as 6, set nothing, so a reused row keeps the previous row's
        // icon and title.
        switch (message.category) {
            case 2:
                holder.icon.setImageResource(R.drawable.message_group_save_out);
                holder.title.setText(R.string.message_group_save_out);
                break;

            case 3:
                holder.icon.setImageResource(R.drawable.message_group_id_identity);
                holder.title.setText(R.string.message_group_id_identity);
                break;
            case 1:
                holder.icon.setImageResource(R.drawable.message_group_system);
                holder.title.setText(R.string.message_group_system);
                break;

            case 4:
                holder.icon.setImageResource(R.drawable.message_group_move_car);
                holder.title.setText(R.string.message_group_move_car);
                break;

            case 5:
                holder.icon.setImageResource(R.drawable.message_group_police);
                holder.title.setText(R.string.message_group_police);
                break;
            case 7:
                holder.icon.setImageResource(R.drawable.message_group_system);
                holder.title.setText(R.string.message_group_news);
                break;

            case 8:
                holder.icon.setImageResource(R.drawable.message_group_lost);
                holder.title.setText(R.string.message_group_lost);
                break;
            case 9:
                //违章
                holder.icon.setImageResource(R.drawable.message_group_wzcx);
                holder.title.setText(R.string.message_group_wzcx);
                break;
            case 10:
                //解挂
                holder.icon.setImageResource(R.drawable.message_group_wzcx);
                holder.title.setText(R.string.message_group_deblock);
                break;
            case 11:
                holder.icon.setImageResource(R.drawable.message_group_system);
                holder.title.setText(R.string.message_group_system);
                break;
            case 12:
                holder.icon.setImageResource(R.drawable.message_group_license);
                holder.title.setText(R.string.message_group_license);
                break;
            case 13:
                holder.icon.setImageResource(R.drawable.message_group_wzcx);
                holder.title.setText(R.string.message_group_car);
                break;

            case 14:
                //消息反馈
                holder.icon.setImageResource(R.drawable.message_group_feedback);
                holder.title.setText(R.string.message_group_feedback);
                break;
        }

        // holder.content gets the time and holder.time gets the text. message.time holds
        // milliseconds as a string, so "1700000000000" becomes 1700000000 seconds before
        // formatting; a non-numeric string makes Long.parseLong throw NumberFormatException.
        holder.content.setText(AppUtils.formatTimestamp(Long.parseLong(message.time) / 1000,
                "MM/dd HH:mm"));
        holder.time.setText(message.content);
        // The unread dot and the count are both hidden once the message is read.
        holder.container.setVisibility(message.isRead ? View.GONE : View.VISIBLE);
        holder.action.setVisibility(message.isRead ? View.GONE : View.VISIBLE);

        // The integer count becomes text, for example 3 becomes "3".
        String unreadCount = ""+message.unReadCount ;//消息条数

        holder.action.setText(unreadCount);
        // Only the first row shows the top divider line.
        holder.divider.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
