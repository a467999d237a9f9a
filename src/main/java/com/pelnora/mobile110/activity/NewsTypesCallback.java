/*
 * Handles the news-type request. On success, the first returned type becomes the current type, its
 * name is shown, and news for it and the returned area code is loaded, passing 10 and
 * loadCallback. On failure, the load is reported as failed.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

import com.pelnora.mobile110.model.NewTypeItem;
import com.pelnora.mobile110.model.NewTypes;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.ToastManager;

/**
 * 新闻类型回调
 *
 */
class NewsTypesCallback implements DataStatusListener {

	final NewsListActivity activity;

	NewsTypesCallback(NewsListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void DataStatusChanged(RequestThread thread, int status, int errorCode) {
		if (status == 0) {
			NewTypes types = activity.typesRequest.getTypes();
			// A missing or empty type list does nothing here, so no news load starts.
			if ((types != null) && (types.news_type != null)
					&& (types.news_type.size() > 0)) {
				NewTypeItem item = types.news_type.get(0);
				activity.typeId = item.id;
				activity.typeText.setText(item.type_name);
				activity.areaCode = types.area_code;
				activity.loadNews(activity.areaCode, activity.typeId, 10, activity.loadCallback);
			}
		} else {
			// On failure the loading view is hidden after the error is reported.
			activity.onLoadFailed();
			ToastManager.getInstance().handleResultCode(errorCode);
			activity.loadingView.setVisibility(View.GONE);
		}
	}
}
