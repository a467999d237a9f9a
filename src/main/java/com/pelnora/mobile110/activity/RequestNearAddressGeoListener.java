/*
 * Handles the reverse-geocode reply for RequestNearAddressActivity. It hides the loading view and
 * cancels the pending delayedRunnable. It then lists the nearby POIs in listView, or shows a toast
 * when there is no result or an error, and releases the GeoCoder. Forward geocode results are
 * ignored.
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

class RequestNearAddressGeoListener implements OnGetGeoCoderResultListener {

	final RequestNearAddressActivity activity;

	RequestNearAddressGeoListener(RequestNearAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult result) {

	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
		activity.loadingView.setVisibility(View.GONE);
		// Removing the posted delayedRunnable here keeps it from also running once this reply has
		// arrived.
		activity.handler.removeCallbacks(activity.delayedRunnable);
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			activity.showToast(R.string.toast_can_not_get_near_address);
		} else {
			List<PoiInfo> list = result.getPoiList();
			activity.listView.setAdapter(new PoiListAdapter(activity, list));
		}
		// The GeoCoder is destroyed after each reply, so a later lookup has to create a new one.
		if (activity.geoCoder != null) {
			activity.geoCoder.destroy();
		}
	}

}
