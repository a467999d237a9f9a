// Stand-in for the Baidu map SDK's OnGetPoiSearchResultListener (the SDK is not served). Some of
// the app's listeners leave out the indoor callback, so it has a default.
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    default void onGetPoiIndoorResult(PoiIndoorResult result) {
    }
}
