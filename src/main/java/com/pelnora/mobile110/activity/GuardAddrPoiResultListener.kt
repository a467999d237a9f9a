/*
 * Turns a POI search reply into GuardAddrRealm items with name, address and coordinates, then
 * refreshes the activity's view model with them, passing false as the second argument. Detail
 * results are ignored.
 */
package com.pelnora.mobile110.activity

import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiResult
import com.pelnora.mobile110.entity.realm.GuardAddrRealm

class GuardAddrPoiResultListener(private val activity: GuardAddrActivity) : OnGetPoiSearchResultListener {

    override fun onGetPoiDetailResult(poiDetailResult: PoiDetailResult) {
    }

    override fun onGetPoiResult(poiResult: PoiResult) {
        // A reply with an error leaves the list unchanged, and a successful reply with no POIs
        // refreshes the list with null.
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            if (poiResult.allPoi != null) {
                val addrList = ArrayList<GuardAddrRealm>()
                for (info in poiResult.allPoi) {
                    val addr = GuardAddrRealm()
                    addr.name = info.name
                    addr.addr = info.address
                    // Entries without a location are skipped, so the refreshed list can be shorter
                    // than allPoi, and the name and address already set on that item are dropped.
                    val location = info.location ?: continue
                    addr.latitude = location.latitude
                    addr.longitude = location.longitude
                    addrList.add(addr)
                }
                activity.viewModel.refreshItems(addrList,false)
            } else {
                activity.viewModel.refreshItems(null,false)
            }
        }
    }

}
