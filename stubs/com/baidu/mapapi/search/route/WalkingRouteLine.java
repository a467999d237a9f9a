// Stand-in for the Baidu map SDK's WalkingRouteLine (the SDK is not served): one walking route.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

public class WalkingRouteLine extends RouteLine {
    public WalkingRouteLine(int distance, int duration) {
        super(distance, duration);
    }
}
