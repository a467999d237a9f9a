/*
 * Receives POI search results for the destination search fragment: it hides loading, clears the
 * pending flag, and either shows the POIs or, after an explicit search request, toasts that
 * nothing was found. Detail and indoor results are ignored.
 */
package com.pelnora.mobile110.fragment;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.pelnora.mobile110.R;
import com.pelnora.util.AppUtils;

import java.util.List;

/**
 * 搜索完成的CallBack
 */
class PoiResultListener implements OnGetPoiSearchResultListener {

    final DestinationSearchFragment searchFragment;

    PoiResultListener(DestinationSearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        searchFragment.setLoadingVisible(false);

        // Cleared before branching so doSearch no longer treats a search as pending, whatever the
        // outcome.
        searchFragment.hasResults = false;
        // Counts as success only with a result, NO_ERROR and a non-empty POI list; anything else
        // goes to the empty branch.
        if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR && result.getAllPoi() != null && result.getAllPoi().size() > 0) {
            List<PoiInfo> pois = result.getAllPoi();
            searchFragment.showSearchResults(pois);
        }
        else {
            // The toast appears only when the user asked to search while this request was pending;
            // empty results that arrive during typing stay silent.
            if (searchFragment.showingResults) {
                AppUtils.showToast(R.string.walk_car_search_detail_empty);
            }
            searchFragment.showingResults = false;
        }
    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {

    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult result) {
    }
}
