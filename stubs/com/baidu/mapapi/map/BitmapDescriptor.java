// Stand-in for the Baidu map SDK's BitmapDescriptor (the SDK is not served): names a marker
// image (a drawable or a view) without decoding it, since nothing renders the map.
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptor {
    final int resourceId;
    View view;

    BitmapDescriptor(int resourceId, View view) {
        this.resourceId = resourceId;
        this.view = view;
    }

    public void recycle() {
        view = null;
    }
}
