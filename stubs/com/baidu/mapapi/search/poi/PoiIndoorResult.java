// Stand-in for the Baidu map SDK's PoiIndoorResult (the SDK is not served; no indoor search is
// asked for by the app).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiIndoorResult extends SearchResult {
}
