/*
 * A tap on a map POI replaces the chosen destination with a new one built from the POI's position
 * and name and the current city. It then shows the name, the marker and the button layout.
 */
package com.pelnora.mobile110.fragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;
import com.pelnora.mobile110.model.WalkCarDestination;

class MapPoiClickListener implements  BaiduMap.OnMapClickListener{
    final ChooseDestinationFragment owner;

    MapPoiClickListener(ChooseDestinationFragment owner) {
        this.owner = owner;
    }

    /**
     * Taps outside a POI are ignored.
     */
    @Override
    public void onMapClick(LatLng latLng) {

    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        if (owner.getActivity() != null &&  mapPoi != null) {
            owner.destination = new WalkCarDestination();
            owner.destination.longitude = mapPoi.getPosition().longitude;
            owner.destination.latitude = mapPoi.getPosition().latitude;
            owner.destination.name = mapPoi.getName();
            owner.destination.city_name = owner.getCurrentCity();
            owner.showSearchText(owner.destination.name);
            owner.showDestinationMarker(owner.destination);
            owner.showButtonLayout(true);
        }
        // Always returns false, whether or not the POI was used.
        return false;
    }
}
