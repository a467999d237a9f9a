// Stand-in for the Baidu map SDK's DrivingRouteLine (the SDK is not served): one driving route.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;

public class DrivingRouteLine extends RouteLine {
    public DrivingRouteLine(int distance, int duration) {
        super(distance, duration);
    }
}
