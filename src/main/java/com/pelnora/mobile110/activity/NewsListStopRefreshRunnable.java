/*
 * Ends the list's refresh state when run, unless the list view is null.
 */
package com.pelnora.mobile110.activity;

/**
 * 停止刷新任务
 *
 */
class NewsListStopRefreshRunnable implements Runnable {

	final NewsListActivity activity;

	NewsListStopRefreshRunnable(NewsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		if (activity.listView != null) {
			activity.listView.onRefreshComplete();
		}
	}
}
