/*
 * Caches one message row's views together with the message bound to it, so MessageGroupAdapter can
 * rebind a recycled row and activity.bindImages can fill its images group.
 */
package com.pelnora.mobile110.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnora.mobile110.model.PushMessage;

class MessageViewHolder {
    
    public View moreTipLayout;
    public TextView moreTip;
    public TextView text;
    public TextView time;
    public ViewGroup images;
    public PushMessage message;
    final MessageGroupListActivity activity;
    
    MessageViewHolder(MessageGroupListActivity groupActivity)
    {
        activity = groupActivity;
    }
}
