package com.pelnora.mobile110.fragment;

import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiIndoorResult;
import com.baidu.mapapi.search.poi.PoiResult;
import com.pelnora.mobile110.R;
import com.pelnora.util.ToastManager;

class PoiResultListener implements OnGetPoiSearchResultListener {

    final DestinationSearchFragment searchFragment;

    PoiResultListener(DestinationSearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    /**
     * Detail and indoor results are ignored.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult arg0) {
    }

    @Override
    public void onGetPoiIndoorResult(PoiIndoorResult arg0) {
    }

    /**
     * Every path hides the loading view. A null result, an error code and an empty POI list all
     * show the same search_error toast.
     */
    @Override
    public void onGetPoiResult(PoiResult result) {
        if (result == null) {
            ToastManager.getInstance().showToast(R.string.search_error);
            searchFragment.setLoadingVisible(false);
        } else {
            if (result.error == PoiResult.ERRORNO.NO_ERROR) {
                // 数据加载成功
                if (result.getAllPoi() == null || result.getAllPoi().size() == 0) {
                    ToastManager.getInstance().showToast(R.string.search_error);
                    searchFragment.setLoadingVisible(false);
                } else {
                    // showSearchResults also switches to the result list before loading hides.
                    searchFragment.showSearchResults(result.getAllPoi());
                    searchFragment.setLoadingVisible(false);
                }
            } else {
                // 数据加载失败
                ToastManager.getInstance().showToast(R.string.search_error);
                searchFragment.setLoadingVisible(false);
            }
        }
    }

}
