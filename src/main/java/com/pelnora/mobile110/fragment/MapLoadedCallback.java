/*
 * Marks the map as loaded and applies any map status update that was deferred until then, clearing
 * it so it animates only once.
 */
package com.pelnora.mobile110.fragment;

import com.baidu.mapapi.map.BaiduMap;

class MapLoadedCallback implements BaiduMap.OnMapLoadedCallback{
    final HistoryTrackFragment owner;

    MapLoadedCallback(HistoryTrackFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onMapLoaded() {
        owner.mapLoaded = true;
        if (owner.pendingMapUpdate != null) {
            owner.baiduMap.animateMapStatus(owner.pendingMapUpdate);
            owner.pendingMapUpdate = null;
        }
    }
}
