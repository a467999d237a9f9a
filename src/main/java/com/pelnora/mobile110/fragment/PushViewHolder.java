/*
 * View holder for one push message row that keeps the row's views, the PushMessage bound to it and
 * the MessageGroupFragment passed in at creation.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnora.mobile110.model.PushMessage;

class PushViewHolder {
    public View container;
    public ImageView icon;
    public TextView title;
    public TextView content;
    public TextView action;
    public View divider;
    public TextView time;

    public PushMessage message;

    final MessageGroupFragment adapter;
    PushViewHolder(final MessageGroupFragment adapter) {
        this.adapter = adapter;
    }
}
