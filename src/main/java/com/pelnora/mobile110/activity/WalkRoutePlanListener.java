/*
 * Acts only on walking route results. A successful search sets an estimated duration on the
 * activity. A null or failed result hides loading and shows a route failure toast. Driving and
 * transit results are ignored.
 */
package com.pelnora.mobile110.activity;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.pelnora.mobile110.R;

import java.util.List;

class WalkRoutePlanListener implements OnGetRoutePlanResultListener {
    final WalkStartActivity activity;

    WalkRoutePlanListener(final WalkStartActivity activity) {
        super();
        this.activity = activity;
    }

    public void onGetDrivingRouteResult(final DrivingRouteResult result) {
    }

    public void onGetTransitRouteResult(final TransitRouteResult result) {
    }

    public void onGetWalkingRouteResult(final WalkingRouteResult walkingRouteResult) {
        if (walkingRouteResult != null && walkingRouteResult.error == SearchResult.ERRORNO.NO_ERROR) {
            final List routeLines = walkingRouteResult.getRouteLines();
            if (routeLines != null && routeLines.size() > 0) {
                // weighted average over the first three routes, earlier routes weigh more
                int duration = 0;
                int n = 0;
                // The weights are 3, 2 and 1. Durations of 600, 900 and 1200 give (1800 + 1800 +
                // 1200) / 6 = 800.
                for (int i = 0; i < routeLines.size() && i < 3; ++i) {
                    duration += ((WalkingRouteLine) routeLines.get(i)).getDuration() * (3 - i);
                    n += 3 - i;
                }
                if (n > 0) {
                    // A fixed 120 is added to the average, so the example yields 920. Integer
                    // division drops any remainder, and an empty route list sets nothing.
                    this.activity.setEstimatedDuration(120 + duration / n);
                }
            }
        } else {
            this.activity.showLoading(false);
            this.activity.showToast(R.string.walk_car_prepare_route_fail);
        }
    }
}
