// Stand-in for the Baidu map SDK's PoiDetailResult (the SDK is not served; no detail search is
// asked for by the app).
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
