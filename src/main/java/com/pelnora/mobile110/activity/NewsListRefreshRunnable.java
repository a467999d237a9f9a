/*
 * Sets the list's pull mode from the loaded data. An empty or missing news list allows pulling
 * only from the start, and any other list allows pulling from both ends.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.mobile110.model.NewsListData;

/**
 * 列表刷新任务
 *
 */
class NewsListRefreshRunnable implements Runnable {

	final NewsListActivity activity;
	final NewsListData data;

	NewsListRefreshRunnable(NewsListActivity activity, NewsListData data) {
		this.activity = activity;
		this.data = data;
	}

	@Override
	public void run() {
		// Does nothing while the list view is null.
		if (activity.listView != null) {
			if ((data.news_list == null) || (data.news_list.size() == 0)) {
				activity.listView
						.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.PULL_FROM_START);
			} else {
				activity.listView.setMode(com.handmark.pulltorefresh.library.PullToRefreshBase.Mode.BOTH);
			}
		}
	}
}
