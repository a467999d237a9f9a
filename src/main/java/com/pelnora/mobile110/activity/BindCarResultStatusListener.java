/*
 * Fills the result list when a query completes. It acts only while the activity is open and
 * resultItems is still empty, so later callbacks leave a filled list alone. On success, the
 * records come from the cancelThreads call on the WzcxResultRequest given at construction.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

import com.pelnora.mobile110.model.WZCXResult;
import com.pelnora.mobile110.model.WZCXResult.WZCXResultItem;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.mobile110.request.WzcxResultRequest;

class BindCarResultStatusListener implements DataStatusListener {

	private final BindCarResultActivity activity;
	private final WzcxResultRequest dataSource;
	
	BindCarResultStatusListener(BindCarResultActivity activity, WzcxResultRequest dataSource) {
		this.activity = activity;
		this.dataSource = dataSource;
	}
	
	@Override
	public void DataStatusChanged(RequestThread who, int what, int errorCode) {
		if (!activity.isFinishing() && activity.resultItems.size() <= 0) {
			if (what == 0) {
				WZCXResult result = dataSource.cancelThreads();
				if (result != null && result.records != null && result.records.size() > 0) {
					activity.resultItems.clear();
					activity.resultItems.addAll(result.records);
				}
			}
			// When no records arrived, or the request failed, a single placeholder flagged
			// empty_item is added so the list is never empty; the adapter draws it as an invisible
			// row.
			if (activity.resultItems.size() == 0) {
				WZCXResultItem item = new WZCXResultItem();
				item.empty_item = true;
				activity.resultItems.add(item);
				activity.adapter.notifyDataSetChanged();
			}
			activity.adapter.notifyDataSetChanged();
			activity.loadMoreView.setVisibility(View.VISIBLE);
			activity.loadMoreView.setLoading(false);
		}
	}
}
