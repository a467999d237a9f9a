package com.pelnora.mobile110.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.common.activity.TActivity;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.fragment.ChooseDestinationFragment;
import com.pelnora.mobile110.fragment.DestinationChosenListener;
import com.pelnora.mobile110.model.MoveContext;
import com.pelnora.mobile110.model.UserBaiduLocInfo;
import com.pelnora.mobile110.model.UserLocInfo;
import com.pelnora.mobile110.model.WalkCarDestination;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.MoveStartRequest;
import com.pelnora.mobile110.service.Mobile110Service;
import com.pelnora.util.AppInfo;

/**
 * The start of a guarded walk or drive: pick a destination on the map or by search; the expected
 * time comes from the route search, the server starts the move, and the trip service guards it.
 * Subclasses give the move type, the route search and the names their listeners call.
 */
public abstract class MoveStartActivity extends TActivity implements DestinationChosenListener {

    private final int moveType;
    private final Class<? extends Activity> statusActivity;
    private ServiceConnection serviceConnection;
    private RoutePlanSearch routeSearch;
    private BDLocation startLocation;
    private WalkCarDestination destination;
    private View loadingView;
    private ChooseDestinationFragment chooseFragment;

    MoveStartActivity(int moveType, Class<? extends Activity> statusActivity) {
        this.moveType = moveType;
        this.statusActivity = statusActivity;
    }

    abstract ChooseDestinationFragment newChooseFragment();

    /** Keeps the trip service in the subclass's field. */
    abstract ServiceConnection newServiceConnection();

    /** Searches the routes from start to destination; the listener hands the expected time on. */
    abstract void searchRoute(RoutePlanSearch routeSearch, PlanNode from, PlanNode to);

    /** Keeps the upload where its listener reads it; returns that listener. */
    abstract DataStatusListener keepUpload(MoveStartRequest request);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_walk_car_start);
        loadingView = findViewById(R.id.loading);
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        chooseFragment = newChooseFragment();
        getFragmentManager().beginTransaction().replace(R.id.container, chooseFragment).commit();
        serviceConnection = newServiceConnection();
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
        showLoading(true);
        if (routeSearch != null) {
            routeSearch.destroy();
        }
        routeSearch = RoutePlanSearch.newInstance();
        searchRoute(routeSearch, PlanNode.withLocation(new LatLng(start.getLatitude(), start.getLongitude())),
                PlanNode.withLocation(new LatLng(destination.latitude, destination.longitude)));
    }

    /**
     * The expected duration in seconds is known: the move is uploaded.
     */
    void uploadMove(int seconds) {
        MoveContext context = new MoveContext();
        context.move_type = moveType;
        context.start_time = System.currentTimeMillis() / 1000;
        context.expect = seconds;
        context.latest_expect = seconds;
        context.to_pos = new UserBaiduLocInfo(destination).toUserLocInfo();
        UserLocInfo start = new UserLocInfo(startLocation, System.currentTimeMillis(), AppInfo.getInfo());
        MoveStartRequest request = new MoveStartRequest(this, context, start);
        request.addListener(keepUpload(request));
        request.startPlain();
    }

    /**
     * The server started the move (extra: its move id): the service guards it from now on.
     */
    void startGuard(Mobile110Service service, MoveContext context, UserLocInfo start, String moveId) {
        if (service == null) {
            showToast(R.string.toast_walk_car_start_fail);
            return;
        }
        service.startMove(moveId, context, start);
        startActivity(new Intent(this, statusActivity));
        finish();
    }

    void showLoading(boolean show) {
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
