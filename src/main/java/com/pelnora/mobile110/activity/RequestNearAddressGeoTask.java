/*
 * Starts a reverse-geocode lookup of activity.location with a new GeoCoder. The result goes to
 * RequestNearAddressTaskGeoListener, which fills the POI list.
 */
package com.pelnora.mobile110.activity;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

class RequestNearAddressGeoTask implements Runnable {

	final RequestNearAddressActivity activity;

	RequestNearAddressGeoTask(RequestNearAddressActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		// Does nothing once the activity is finishing, so no GeoCoder is created for a closing
		// screen.
		if (activity.isFinishing())
			return;
		// Destroys any earlier GeoCoder before its field is overwritten.
		if (activity.geoCoder != null) {
			activity.geoCoder.destroy();
		}
		// With no location yet, no lookup starts and the loading view is left unchanged.
		if (activity.location != null) {
			activity.geoCoder = GeoCoder.newInstance();
			activity.geoCoder
					.setOnGetGeoCodeResultListener(new RequestNearAddressTaskGeoListener(this));
			LatLng mLatLng = new LatLng(activity.location.getLatitude(), activity.location
					.getLongitude());
			activity.geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
					.location(mLatLng));
		}
	}
}
