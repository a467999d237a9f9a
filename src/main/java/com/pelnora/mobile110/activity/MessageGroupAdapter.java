/*
 * Renders the push messages held by MessageGroupListActivity as rows for one message group.
 * getCount and getItem read activity.messages directly and allow for a null list and out-of-range
 * positions. getView inflates a row once, caches its views in a MessageViewHolder stored as the
 * tag, and sets its title from the activity's groupType. Each bind fills the text, the prompt, the
 * formatted time and, through activity.bindImages, the images.
 */
package com.pelnora.mobile110.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.icons.PushMessageHandler;
import com.pelnora.mobile110.model.PushMessage;
import com.pelnora.util.AppUtils;

class MessageGroupAdapter extends BaseAdapter {
    
    final MessageGroupListActivity activity;
    
    MessageGroupAdapter(MessageGroupListActivity groupActivity)
    {
        super();
        activity = groupActivity;
    }
    
    public int getCount()
    {
        if (activity.messages != null) {
            return activity.messages.size();
        }
        return 0;
    }
    
    public Object getItem(int position)
    {
        if (activity.messages != null && position >= 0 && position < activity.messages.size()) {
            return activity.messages.get(position);
        }
        return null;
    }
    
    public long getItemId(int id)
    {
        // The position doubles as the id.
        return id;
    }
    
    public View getView(int position, View convertView, ViewGroup parent)
    {
        PushMessage message = (PushMessage)getItem(position);
        View convertView_ = null;
        // A position with no message returns null instead of a row.
        if (message == null) {
            convertView_ = null;
        } else {
            convertView_ = convertView;
            MessageViewHolder holder = null;
            if (convertView_ == null) {
                convertView_ = LayoutInflater.from(activity).inflate(R.layout.message_detail_item, parent, false);
                holder = new MessageViewHolder(activity);
                holder.text = (TextView)convertView_.findViewById(R.id.text_view);
                holder.moreTipLayout = convertView_.findViewById(R.id.more_tip_layout);
                holder.moreTip = (TextView)convertView_.findViewById(R.id.more_tip);
                holder.time = (TextView)convertView_.findViewById(R.id.time);
                holder.images = (ViewGroup)convertView_.findViewById(R.id.images);
                // The title is set only when the row is inflated, because every row uses the
                // activity's single groupType.
                TextView title = (TextView)convertView_.findViewById(R.id.title);
                title.setText(PushMessage.getGroupTitle(activity.groupType));
                convertView_.setTag(holder);
            } else {
                holder = (MessageViewHolder)convertView_.getTag();
            }
            
            // holder.message is overwritten on every bind, so a recycled row always refers to the
            // message it now shows.
            holder.message = message;
            holder.text.setText(message.content);
            // The prompt shows only when PushMessageHandler.isDisplayable accepts the message. Its
            // label is "去查违章" for msg_type 2027 and "立即查看" for every other type.
            int visibility = PushMessageHandler.isDisplayable(message) ? View.VISIBLE : View.GONE;
            holder.moreTipLayout.setVisibility(visibility);
            if (message.msg_type == 2027) {
                holder.moreTip.setText("去查违章");
            } else {
                holder.moreTip.setText("立即查看");
            }
            // The parsed time is divided by 1000 before formatting, so "123456789000" becomes
            // 123456789. A null or non-numeric time string throws here.
            holder.time.setText(AppUtils.formatTimestamp(Long.parseLong(message.time) / 1000L, "MM/dd HH:mm"));
            // bindImages runs after holder.message is set, so it works on the current message.
            activity.bindImages(holder);
        }
        
        return convertView_;
    }
}
