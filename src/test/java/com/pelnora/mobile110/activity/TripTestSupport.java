package com.pelnora.mobile110.activity;

import static com.pelnora.mobile110.activity.AccountTestSupport.await;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.model.MoveContext;
import com.pelnora.mobile110.model.UserLocInfo;
import com.pelnora.mobile110.request.MoveStartRequest;
import com.pelnora.mobile110.service.Mobile110Service;
import com.pelnora.server.TripRoutes;
import com.pelnora.util.AppInfo;
import com.pelnora.util.LocationHelper;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

/**
 * The account support plus the trip service, bound for every screen that binds it, at the
 * default fix; shared by the trip tests. As a test's rule it undoes all that after the test.
 */
public final class TripTestSupport extends ExternalResource {

    final AccountTestSupport support;
    final Mobile110Service service;
    private final ServiceController<Mobile110Service> serviceController;
    private final BDLocation lastLocation;

    public TripTestSupport() {
        support = new AccountTestSupport();
        lastLocation = LocationHelper.getInstance().getLastLocation();
        // the session of a trip another test left in this process
        UserManager.setSessionState(0);
        LocationClient.setTestLocation(LocationClient.defaultLocation());
        serviceController = Robolectric.buildService(Mobile110Service.class).create();
        service = serviceController.get();
        // the host hands this service's binder to every bindService
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(support.context, Mobile110Service.class), service.onBind(new Intent()));
    }

    @Override
    protected void after() {
        // the trip, the place and the fix this test made are not the next test's
        serviceController.destroy();
        UserManager.setSessionState(0);
        UserManager.setSessionKey(null);
        LocationClient.setTestLocation(LocationClient.defaultLocation());
        ReflectionHelpers.setField(LocationHelper.getInstance(), "lastLocation", lastLocation);
        support.stop();
    }

    static MoveContext move(int moveType, long startTime, int expect) {
        MoveContext context = new MoveContext();
        context.move_type = moveType;
        context.start_time = startTime;
        context.expect = expect;
        return context;
    }

    /**
     * The move as the start screen hands it over: the server starts it from the default fix, the
     * service guards it. Returns the server's record of it.
     */
    TripRoutes.Move startMove(MoveContext context) {
        MoveStartRequest request = new MoveStartRequest(support.context, context,
                new UserLocInfo(LocationClient.defaultLocation(), System.currentTimeMillis(), AppInfo.getInfo()));
        request.startPlain();
        await(() -> request.getMoveId() != null);
        service.startMove(request.getMoveId(), context, request.getPosition());
        return TripRoutes.of(support.server).moves.get(0);
    }
}
