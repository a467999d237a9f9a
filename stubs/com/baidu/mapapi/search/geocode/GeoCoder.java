// Stand-in for the Baidu map SDK's GeoCoder (the SDK is not served; there is no geocoding
// server). A reverse lookup answers from the places given to PoiSearch.setPoiList: those within
// RADIUS metres of the point, nearest first, with the nearest one's address; none found is
// RESULT_NOT_FOUND. The answer is posted on the main thread, as the SDK delivers it.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

public class GeoCoder {
    public static final int RADIUS = 1000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    private GeoCoder() {
    }

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    public boolean reverseGeoCode(ReverseGeoCodeOption option) {
        if (option == null || option.location == null || destroyed) {
            return false;
        }
        final ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        result.location = option.location;
        List<PoiInfo> near = new ArrayList<>();
        for (PoiInfo poi : PoiSearch.nearestFirst(option.location)) {
            if (DistanceUtil.getDistance(poi.location, option.location) <= RADIUS) {
                near.add(poi);
            }
        }
        if (near.isEmpty()) {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            PoiInfo nearest = near.get(0);
            result.poiList = near;
            result.address = (nearest.city == null ? "" : nearest.city)
                    + (nearest.address == null ? "" : nearest.address);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    listener.onGetReverseGeoCodeResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
