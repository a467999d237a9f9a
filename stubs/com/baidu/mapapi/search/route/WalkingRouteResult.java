// Stand-in for the Baidu map SDK's WalkingRouteResult (the SDK is not served).
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

public class WalkingRouteResult extends SearchResult {
    private final List<WalkingRouteLine> routeLines;

    public WalkingRouteResult(List<WalkingRouteLine> routeLines) {
        this.routeLines = routeLines;
        if (routeLines == null || routeLines.isEmpty()) {
            error = ERRORNO.RESULT_NOT_FOUND;
        }
    }

    public List<WalkingRouteLine> getRouteLines() {
        return routeLines;
    }
}
