// Stand-in for the Baidu map SDK's RoutePlanSearch (the SDK is not served; there is no routing
// server). A search answers one route computed from its two points: the straight-line distance
// times ROAD_FACTOR, travelled at WALK_SPEED or DRIVE_SPEED (m/s). A missing point is
// RESULT_NOT_FOUND. The answer is posted on the main thread, as the SDK delivers it. (Its callers
// are the walk/drive start screens, which are still to be written; the route listeners are present.)
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.utils.DistanceUtil;

import java.util.Collections;

public class RoutePlanSearch {
    public static final double ROAD_FACTOR = 1.3;
    public static final double WALK_SPEED = 1.2;
    public static final double DRIVE_SPEED = 8.3;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;
    private boolean destroyed;

    private RoutePlanSearch() {
    }

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        int distance = distance(option == null ? null : option.from, option == null ? null : option.to);
        final WalkingRouteResult result = new WalkingRouteResult(distance < 0 ? null
                : Collections.singletonList(new WalkingRouteLine(distance, (int) Math.round(distance / WALK_SPEED))));
        post(new Runnable() {
            @Override
            public void run() {
                listener.onGetWalkingRouteResult(result);
            }
        });
        return true;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        int distance = distance(option == null ? null : option.from, option == null ? null : option.to);
        final DrivingRouteResult result = new DrivingRouteResult(distance < 0 ? null
                : Collections.singletonList(new DrivingRouteLine(distance, (int) Math.round(distance / DRIVE_SPEED))));
        post(new Runnable() {
            @Override
            public void run() {
                listener.onGetDrivingRouteResult(result);
            }
        });
        return true;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }

    private static int distance(PlanNode from, PlanNode to) {
        if (from == null || to == null || from.location == null || to.location == null) {
            return -1;
        }
        return (int) Math.round(DistanceUtil.getDistance(from.location, to.location) * ROAD_FACTOR);
    }

    private void post(final Runnable answer) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && listener != null) {
                    answer.run();
                }
            }
        });
    }
}
