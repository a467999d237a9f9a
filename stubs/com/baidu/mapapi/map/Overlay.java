// Stand-in for the Baidu map SDK's Overlay (the SDK is not served): something added to a
// BaiduMap, until remove() or BaiduMap.clear().
package com.baidu.mapapi.map;

public class Overlay {
    BaiduMap map;

    public void remove() {
        if (map != null) {
            map.overlays.remove(this);
            map = null;
        }
    }
}
