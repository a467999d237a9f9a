/*
 * Handles a long press on the destination map. It moves the single long-press pin to the pressed
 * point, replaces any open info window with a confirm image anchored there, and centres the map on
 * it. Clicking that info window hands the captured point to UserDestinationInfoClickListener,
 * which turns it into the destination.
 */
package com.pelnora.mobile110.fragment;

import android.widget.ImageView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.model.LatLng;
import com.pelnora.mobile110.R;

class MapLongClickListener implements BaiduMap.OnMapLongClickListener {
	final ChooseDestinationFragment fragment;

	MapLongClickListener(ChooseDestinationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onMapLongClick(LatLng latLng) {
		if (fragment.longClickOverlay != null) {
			fragment.longClickOverlay.remove();
		}
		fragment.poiMarker.position(latLng);
		fragment.longClickOverlay = fragment.baiduMap.addOverlay(fragment.poiMarker);
		fragment.baiduMap.hideInfoWindow();

		InfoWindow.OnInfoWindowClickListener onInfoWindowClickListener = new UserDestinationInfoClickListener(this, latLng);

		// create info window
		ImageView view = new ImageView(fragment.getActivity());
		view.setBackgroundResource(R.drawable.map_choose_destination_ok_bg);
		// -10 is the InfoWindow's y offset from the pressed point.
		InfoWindow infoWindow = new InfoWindow(BitmapDescriptorFactory.fromView(view), latLng, -10, onInfoWindowClickListener);
		fragment.baiduMap.showInfoWindow(infoWindow);

		MapStatusUpdate msu = MapStatusUpdateFactory.newLatLng(latLng);
		fragment.baiduMap.animateMapStatus(msu);
	}
}
