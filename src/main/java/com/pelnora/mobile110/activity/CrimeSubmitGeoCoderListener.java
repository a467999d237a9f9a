/*
 * Receives Baidu geocoder callbacks for the crime submission and writes the reverse-geocoded
 * address into the given UserBaiduLocInfo; forward geocoding results are ignored.
 */
package com.pelnora.mobile110.activity;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.pelnora.mobile110.model.UserBaiduLocInfo;

class CrimeSubmitGeoCoderListener implements OnGetGeoCoderResultListener {
    final CrimeSubmitActivity activity;
    final UserBaiduLocInfo info;

    CrimeSubmitGeoCoderListener(CrimeSubmitActivity activity, UserBaiduLocInfo info) {
        this.activity = activity;
        this.info = info;
    }

    @Override // com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
    public void onGetGeoCodeResult(GeoCodeResult result) {
    }

    @Override // com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // Only a result whose error is NO_ERROR updates loc_name, so a null or failed lookup
        // leaves the earlier value as it was.
        if (result != null && result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
            this.info.loc_name = result.getAddress();
        }
    }
}
