/*
 * Names a destination from the result of a reverse geocode lookup. The name comes from the first
 * valid POI within owner.geoRadius of the query point; otherwise it is the returned address with
 * the city prefix cut off. The search text is then refreshed. A result for a destination that is
 * no longer current is dropped.
 */
package com.pelnora.mobile110.fragment;

import android.text.TextUtils;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.pelnora.mobile110.model.WalkCarDestination;
import com.pelnora.util.LocationHelper;

/**
* 经纬度解析地址
*/
class ReverseGeoCodeListener implements OnGetGeoCoderResultListener {
    final ChooseDestinationFragment owner;
    /**
     * The destination the lookup was started for, compared by reference against owner.destination.
     */
    final WalkCarDestination destination;

    ReverseGeoCodeListener(ChooseDestinationFragment owner, WalkCarDestination destination) {
        this.owner = owner;
        this.destination = destination;
    }

    /**
     * Forward geocode results are not used.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult geocoderResult) {
        // 将名称设置为 POI
        if (owner.getActivity() != null && geocoderResult != null) {
            // If the user has picked another destination since the lookup started, this stale
            // result is ignored.
            if (owner.destination == destination) {
                String addressName = null;
                String cityName = null;
                // On an error result, name and city stay unchanged, but the search text is still
                // refreshed.
                if (geocoderResult != null && geocoderResult.error == SearchResult.ERRORNO.NO_ERROR) {
                    if (geocoderResult.getPoiList() != null) {
                        for (PoiInfo poiInfo : geocoderResult.getPoiList()) {
                            if (LocationHelper.isValidPoi(poiInfo)) {
                                // DistanceUtil returns meters; with a geoRadius of 100, a POI 150
                                // m away is skipped.
                                double distance = DistanceUtil.getDistance(poiInfo.location,
                                        geocoderResult.getLocation());
                                if(distance > owner.geoRadius || distance > Integer.MAX_VALUE){
                                    continue;
                                }
                                // Name and city each come from the first accepted POI that has
                                // them, usually the same POI.
                                if (addressName == null) {
                                    addressName = poiInfo.name;
                                }
                                if (cityName == null) {
                                    cityName = poiInfo.city;
                                }
                            }
                        }
                    }
                    if (addressName == null) {
                        // Used only when no accepted POI supplied a name.
                        addressName = geocoderResult.getAddress();
                        if (!TextUtils.isEmpty(owner.destination.city_name)){
                            int index = addressName.indexOf(owner.destination.city_name);
                            if (index > -1){
                                // Cuts everything up to and including the first match of the city
                                // name: with city_name "Springfield", the address "Springfield
                                // Main St 5" becomes " Main St 5".
                                addressName = addressName.substring(index+owner.destination.city_name.length());
                            }
                        }
                    }
                }
                // A missing name or city keeps the destination's existing value.
                if (addressName != null) {
                    owner.destination.name = addressName;
                }
                if (cityName != null) {
                    owner.destination.city_name = cityName;
                }
                owner.showSearchText(owner.destination.name);
            }
        }
    }
}
