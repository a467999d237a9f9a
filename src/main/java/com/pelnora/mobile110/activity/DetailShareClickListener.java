/*
 * Click listener that shares the current news item by passing the activity, its title and the
 * item's content to NewDetailActivity.shareNews.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

/**
 * 分享按钮
 *
 */
class DetailShareClickListener implements View.OnClickListener {

	final NewDetailActivity activity;

	DetailShareClickListener(NewDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		NewDetailActivity.shareNews(activity, activity.title, activity.newsItem.content);
	}
}
