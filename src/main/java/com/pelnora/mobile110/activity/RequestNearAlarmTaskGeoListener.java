/*
 * Handles the reply to a lookup started by RequestNearAlarmGeoTask and reaches the activity
 * through that task. It hides the loading view and fills listView with the returned POIs, or shows
 * a toast when the result is null or carries an error. Afterwards it destroys the GeoCoder.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.adapter.PoiListAdapter;

import java.util.List;

class RequestNearAlarmTaskGeoListener implements OnGetGeoCoderResultListener {

	final RequestNearAlarmGeoTask task;

	RequestNearAlarmTaskGeoListener(RequestNearAlarmGeoTask task) {
		this.task = task;
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {

	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		// Unlike RequestNearAlarmGeoListener, this path does not remove the activity's
		// delayedRunnable.
		task.activity.loadingView.setVisibility(View.GONE);
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			task.activity.showToast(R.string.toast_can_not_get_near_address);
		} else {
			List<PoiInfo> list = result.getPoiList();
			task.activity.listView.setAdapter(new PoiListAdapter(task.activity, list));
		}
		if (task.activity.geoCoder != null) {
			task.activity.geoCoder.destroy();
		}
	}

}
