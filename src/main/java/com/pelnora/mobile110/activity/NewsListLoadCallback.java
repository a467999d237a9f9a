package com.pelnora.mobile110.activity;

import android.view.View;

import com.pelnora.mobile110.model.NewsListData;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.ToastManager;

/**
 * 新闻列表回调: the first page replaces the list, later pages are added to it.
 */
class NewsListLoadCallback implements DataStatusListener {

    final NewsListActivity activity;

    NewsListLoadCallback(NewsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void DataStatusChanged(RequestThread thread, int status, int errorCode) {
        activity.loadingView.setVisibility(View.GONE);
        if (status == 0) {
            NewsListData data = activity.listRequest.getData();
            if (data.page <= 1) {
                activity.newsList.clear();
            }
            if (data.news_list != null) {
                activity.newsList.addAll(data.news_list);
            }
            activity.page = data.page;
            activity.adapter.notifyDataSetChanged();
            activity.listView.post(new NewsListRefreshRunnable(activity, data));
            activity.listView.post(new NewsListStopRefreshRunnable(activity));
        } else {
            activity.onLoadFailed();
            ToastManager.getInstance().handleResultCode(errorCode);
        }
    }
}
