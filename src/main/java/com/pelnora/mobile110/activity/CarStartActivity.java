package com.pelnora.mobile110.activity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.pelnora.mobile110.fragment.ChooseDestinationFragment;
import com.pelnora.mobile110.model.MoveContext;
import com.pelnora.mobile110.model.UserLocInfo;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.MoveStartRequest;
import com.pelnora.mobile110.service.Mobile110Service;

/**
 * 乘车护航: the drive's expected time comes from the driving routes (move type 2).
 */
public class CarStartActivity extends MoveStartActivity {

    static final String TAG = "CarStartActivity";

    Mobile110Service carService;
    /** The move/start upload of the drive being started. */
    MoveStartRequest startData;

    public CarStartActivity() {
        super(2, CarStatusActivity.class);
    }

    public static void actionLaunch(Context context) {
        context.startActivity(new Intent(context, CarStartActivity.class));
    }

    @Override
    ChooseDestinationFragment newChooseFragment() {
        return ChooseDestinationFragment.newCarInstance();
    }

    @Override
    ServiceConnection newServiceConnection() {
        return new CarStartServiceConnection(this);
    }

    @Override
    void searchRoute(RoutePlanSearch routeSearch, PlanNode from, PlanNode to) {
        routeSearch.setOnGetRoutePlanResultListener(new CarStartRoutePlanListener(this));
        routeSearch.drivingSearch(new DrivingRoutePlanOption().from(from).to(to));
    }

    @Override
    DataStatusListener keepUpload(MoveStartRequest request) {
        startData = request;
        return new CarStartUploadListener(this);
    }

    void showEstimate(int seconds) {
        uploadMove(seconds);
    }

    void submitStart(MoveContext context, UserLocInfo start, String moveId) {
        startGuard(carService, context, start, moveId);
    }

    void setLoading(boolean show) {
        showLoading(show);
    }
}
