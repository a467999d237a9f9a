// Stand-in for the Baidu map SDK's TransitRouteResult (the SDK is not served; the app ignores it).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class TransitRouteResult extends SearchResult {
}
