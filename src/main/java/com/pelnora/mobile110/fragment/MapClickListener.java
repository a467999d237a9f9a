/*
 * On a tap on empty map, closes any open info window and calls onMapBlankClick on the host
 * activity if that activity implements MoveTrackCallback. A tap on a POI returns false, which
 * leaves that click unconsumed.
 */
package com.pelnora.mobile110.fragment;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

class MapClickListener implements BaiduMap.OnMapClickListener {

    final MoveTrackFragment fragment;

    MapClickListener(MoveTrackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMapClick(LatLng latLng) {
        fragment.baiduMap.hideInfoWindow();
        if (fragment.getActivity() != null && fragment.getActivity() instanceof MoveTrackCallback) {
            MoveTrackCallback callback = (MoveTrackCallback) fragment.getActivity();
            callback.onMapBlankClick();
        }
    }

    @Override
    public boolean onMapPoiClick(MapPoi mapPoi) {
        return false;
    }
}
