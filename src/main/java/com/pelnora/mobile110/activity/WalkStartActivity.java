package com.pelnora.mobile110.activity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.pelnora.mobile110.fragment.ChooseDestinationFragment;
import com.pelnora.mobile110.model.MoveContext;
import com.pelnora.mobile110.model.UserLocInfo;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.MoveStartRequest;
import com.pelnora.mobile110.service.Mobile110Service;

/**
 * 步行护航: the walk's expected time comes from the walking routes (move type 1).
 */
public class WalkStartActivity extends MoveStartActivity {

    static final String TAG = "WalkStartActivity";

    Mobile110Service walkService;
    /** The move/start upload of the walk being started. */
    MoveStartRequest walkSession;

    public WalkStartActivity() {
        super(1, WalkStatusActivity.class);
    }

    public static void actionLaunch(Context context) {
        context.startActivity(new Intent(context, WalkStartActivity.class));
    }

    @Override
    ChooseDestinationFragment newChooseFragment() {
        return ChooseDestinationFragment.newWalkInstance();
    }

    @Override
    ServiceConnection newServiceConnection() {
        return new WalkStartServiceConnection(this);
    }

    @Override
    void searchRoute(RoutePlanSearch routeSearch, PlanNode from, PlanNode to) {
        routeSearch.setOnGetRoutePlanResultListener(new WalkRoutePlanListener(this));
        routeSearch.walkingSearch(new WalkingRoutePlanOption().from(from).to(to));
    }

    @Override
    DataStatusListener keepUpload(MoveStartRequest request) {
        walkSession = request;
        return new WalkCarUploadListener(this);
    }

    void setEstimatedDuration(int seconds) {
        uploadMove(seconds);
    }

    void onWalkStarted(MoveContext context, UserLocInfo start, String moveId) {
        startGuard(walkService, context, start, moveId);
    }
}
