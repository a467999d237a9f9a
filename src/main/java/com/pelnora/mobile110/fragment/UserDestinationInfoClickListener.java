/*
 * Turns a confirmed long-press point into the fragment's destination. The destination is named
 * with the user-defined string and given the city of the last known fix. The listener then shows
 * its marker, slides up the start button and starts reverse geocoding.
 */
package com.pelnora.mobile110.fragment;

import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.model.LatLng;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.WalkCarDestination;

class UserDestinationInfoClickListener implements InfoWindow.OnInfoWindowClickListener {

	final MapLongClickListener outer;

	final LatLng position;


	UserDestinationInfoClickListener(MapLongClickListener outer, LatLng position) {
		this.outer = outer;
		this.position = position;
	}

	@Override
	public void onInfoWindowClick() {
		outer.fragment.destination = new WalkCarDestination();
		outer.fragment.destination.longitude = position.longitude;
		outer.fragment.destination.latitude = position.latitude;
		outer.fragment.destination.city_name = outer.fragment.getCurrentCity();
		outer.fragment.destination.name = outer.fragment.getString(R.string.map_choose_destination_user_definition);

		// The marker comes first because showDestinationMarker destroys the current GeoCoder.
		// Geocoding started before it would be torn down.
		outer.fragment.showDestinationMarker(outer.fragment.destination);
		outer.fragment.showButtonLayout(true);
		outer.fragment.geocodeDestination(outer.fragment.destination);
	}
}
