package com.pelnora.mobile110.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.adapter.NewsViewHolder;
import com.pelnora.mobile110.model.NewsItem;

/**
 * Adapter over the activity's news items, read live; each row is tagged with its NewsViewHolder.
 */
class NewsListAdapter extends BaseAdapter {

    final NewsListActivity activity;

    NewsListAdapter(NewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.newsList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.newsList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NewsViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(R.layout.news_list_item, parent, false);
            holder = new NewsViewHolder();
            holder.image = (ImageView) convertView.findViewById(R.id.news_image);
            holder.title = (TextView) convertView.findViewById(R.id.news_title);
            holder.time = (TextView) convertView.findViewById(R.id.news_time);
            holder.likeCount = (TextView) convertView.findViewById(R.id.news_like_count);
            convertView.setTag(holder);
        } else {
            holder = (NewsViewHolder) convertView.getTag();
        }
        NewsItem item = activity.newsList.get(position);
        holder.newsItem = item;
        holder.title.setText(item.title);
        holder.time.setText(item.time);
        holder.likeCount.setText(String.valueOf(item.like_num));
        if (TextUtils.isEmpty(item.summary_image)) {
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage(item.summary_image, holder.image);
        }
        return convertView;
    }
}
