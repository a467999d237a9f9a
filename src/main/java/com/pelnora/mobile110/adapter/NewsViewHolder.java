package com.pelnora.mobile110.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.pelnora.mobile110.model.NewsItem;

/**
 * Cached views of one news row plus the news item bound to it, kept as the row's tag (the list's
 * click listener opens the detail page of that item).
 */
public class NewsViewHolder {

    public ImageView image;
    public TextView title;
    public TextView time;
    public TextView likeCount;
    public NewsItem newsItem;
}
