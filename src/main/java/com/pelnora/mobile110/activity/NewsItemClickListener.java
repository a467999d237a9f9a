/*
 * Opens the detail screen for a clicked news row, passing the row's news item under the item
 * extra.
 */
package com.pelnora.mobile110.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.pelnora.mobile110.adapter.NewsViewHolder;

/**
 * 列表项点击
 *
 */
class NewsItemClickListener implements AdapterView.OnItemClickListener {

	final NewsListActivity activity;

	NewsItemClickListener(NewsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		Object obj = arg1.getTag();
		// Rows whose tag is not a NewsViewHolder, or whose holder has no news item, are ignored,
		// so clicking them does nothing.
		if ((obj != null) && ((obj instanceof NewsViewHolder))) {
			NewsViewHolder viewHolder = (NewsViewHolder) obj;
			if (viewHolder.newsItem != null) {
				Intent intent = new Intent(activity,
						NewDetailActivity.class);
				intent.putExtra("item", viewHolder.newsItem);
				activity.startActivity(intent);
			}
		}
	}
}
