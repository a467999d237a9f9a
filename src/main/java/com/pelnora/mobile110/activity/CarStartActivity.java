package com.pelnora.mobile110.activity;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.common.activity.TActivity;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.fragment.ChooseDestinationFragment;
import com.pelnora.mobile110.fragment.DestinationChosenListener;
import com.pelnora.mobile110.model.MoveContext;
import com.pelnora.mobile110.model.UserBaiduLocInfo;
import com.pelnora.mobile110.model.UserLocInfo;
import com.pelnora.mobile110.model.WalkCarDestination;
import com.pelnora.mobile110.request.MoveStartRequest;
import com.pelnora.mobile110.service.Mobile110Service;
import com.pelnora.util.AppInfo;

/**
 * 乘车护航: pick a destination on the map or by search; the drive's expected time comes from the
 * driving routes, the server starts the move, and the trip service guards it.
 */
public class CarStartActivity extends TActivity implements DestinationChosenListener {

    static final String TAG = "CarStartActivity";

    Mobile110Service carService;
    private final ServiceConnection serviceConnection = new CarStartServiceConnection(this);
    /** The move/start upload of the drive being started. */
    MoveStartRequest startData;
    private RoutePlanSearch routeSearch;
    private BDLocation startLocation;
    private WalkCarDestination destination;
    private View loadingView;
    private ChooseDestinationFragment chooseFragment;

    public static void actionLaunch(Context context) {
        context.startActivity(new Intent(context, CarStartActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_walk_car_start);
        loadingView = findViewById(R.id.loading);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        chooseFragment = ChooseDestinationFragment.newCarInstance();
        getFragmentManager().beginTransaction().replace(R.id.container, chooseFragment).commit();
        bindService(new Intent(this, Mobile110Service.class), serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onDestinationChosen(BDLocation start, WalkCarDestination destination) {
        // The fragment has already told the user what is missing.
        if (start == null || destination == null) {
            return;
        }
        this.startLocation = start;
        this.destination = destination;
        setLoading(true);
        if (routeSearch != null) {
            routeSearch.destroy();
        }
        routeSearch = RoutePlanSearch.newInstance();
        routeSearch.setOnGetRoutePlanResultListener(new CarStartRoutePlanListener(this));
        routeSearch.drivingSearch(new DrivingRoutePlanOption()
                .from(PlanNode.withLocation(new LatLng(start.getLatitude(), start.getLongitude())))
                .to(PlanNode.withLocation(new LatLng(destination.latitude, destination.longitude))));
    }

    /**
     * The drive's expected duration in seconds is known: the move is uploaded.
     */
    void showEstimate(int seconds) {
        MoveContext context = new MoveContext();
        context.move_type = 2;
        context.start_time = System.currentTimeMillis() / 1000;
        context.expect = seconds;
        context.latest_expect = seconds;
        context.to_pos = new UserBaiduLocInfo(destination).toUserLocInfo();
        UserLocInfo start = new UserLocInfo(startLocation, System.currentTimeMillis(), AppInfo.getInfo());
        startData = new MoveStartRequest(this, context, start);
        startData.addListener(new CarStartUploadListener(this));
        startData.startPlain();
    }

    /**
     * The server started the move (extra: its move id): the service guards it from now on.
     */
    void submitStart(MoveContext context, UserLocInfo start, String moveId) {
        if (carService == null) {
            showToast(R.string.toast_walk_car_start_fail);
            return;
        }
        carService.startMove(moveId, context, start);
        startActivity(new Intent(this, CarStatusActivity.class));
        finish();
    }

    void setLoading(boolean show) {
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The map fragment started the destination search with this activity.
        chooseFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (routeSearch != null) {
            routeSearch.destroy();
        }
        unbindService(serviceConnection);
        super.onDestroy();
    }
}
