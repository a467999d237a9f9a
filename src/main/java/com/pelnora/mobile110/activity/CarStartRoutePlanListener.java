/*
 * Turns a driving-route search into an arrival estimate. A null or failed result clears the
 * loading state and shows an error toast; a result with routes yields a weighted duration that is
 * passed to showEstimate. Transit and walking results are ignored.
 */
package com.pelnora.mobile110.activity;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.pelnora.mobile110.R;

import java.util.List;

class CarStartRoutePlanListener implements OnGetRoutePlanResultListener {

	private final CarStartActivity activity;

	CarStartRoutePlanListener(final CarStartActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
		if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
			activity.setLoading(false);
			activity.showToast(R.string.walk_car_prepare_route_fail);
		} else {
			List<DrivingRouteLine> routeLines = result.getRouteLines();
			if (routeLines != null && routeLines.size() > 0) {
				// 取前三条驾车路线的耗时，分别按3, 2, 1的权重进行加权平均之后，再增加20%的时间来预计到达的时间。
				int weight = 3;
				int duration = 0;
				int weightSum = 0;
				// At most three routes are used, weighted 3, 2 and 1; with only two routes the
				// weights are 3 and 2, and weightSum is 5.
				for (int i = 0; i < routeLines.size() && i < 3; i++, weight--) {
					duration += weight * routeLines.get(i).getDuration();
					weightSum += weight;
				}
				// Worked example: durations 600, 900 and 1200 give 4800 / 6 = 800, then 800 * 1.2
				// + 120 = 1080. The integer division truncates before the scaling.
				if (weightSum > 0) {
					// 基础等待时间2分钟。
					final float f = duration / weightSum * 1.2F + 120;
					activity.showEstimate((int) f);
				}
			}
		}
	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult result) {
	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {
	}

}
