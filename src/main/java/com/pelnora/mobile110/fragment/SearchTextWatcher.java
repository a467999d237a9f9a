/*
 * Watches the destination search box and starts a new POI search on every non-blank change, so
 * results arrive while typing. Blank text clears the results, hides the clear button and returns
 * to the history list.
 */
package com.pelnora.mobile110.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.pelnora.net.HttpClient;
import com.pelnora.util.StringUtil;

/**
 * 搜索TextWatcher
 */
class SearchTextWatcher implements TextWatcher {

    final DestinationSearchFragment searchFragment;

    SearchTextWatcher(DestinationSearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace-only text counts as empty.
        if (s == null || s.toString() == null || StringUtil.isEmpty(s.toString().trim())) {
            searchFragment.searchResults.clear();
            searchFragment.resultAdapter.notifyDataSetChanged();

            searchFragment.clearButton.setVisibility(View.GONE);
            searchFragment.showResultList(false);
        }
        else {
            searchFragment.clearButton.setVisibility(View.VISIBLE);
            // Without network no search starts and hasResults keeps its previous value.
            if (HttpClient.isNetworkAvailable()) {
                // A fresh query resets the explicit-request flag, so no empty toast shows unless
                // the user presses search again.
                searchFragment.showingResults = false;
                String searchText = s.toString().trim();

                // Each query gets a new PoiSearch; the previous one is destroyed first.
                if (searchFragment.poiSearch != null) {
                    searchFragment.poiSearch.destroy();
                }
                searchFragment.poiSearch = PoiSearch.newInstance();
                searchFragment.poiSearch.setOnGetPoiSearchResultListener(searchFragment.poiResultListener);

                // Marks a request as pending; PoiResultListener clears it when the result arrives.
                searchFragment.hasResults = true;

                // Searches nearby around the last location when one is known, otherwise in the
                // last known city, or with an empty city name.
                LatLng center = searchFragment.getCurrentLatLng();
                if (center != null) {
                    searchFragment.poiSearch.searchNearby(new PoiNearbySearchOption().keyword(searchText).location(center).pageNum(0));
                }
                else {
                    searchFragment.poiSearch.searchInCity(new PoiCitySearchOption().city(searchFragment.getCity()).keyword(searchText).pageNum(0));
                }
            }
        }
    }
}
