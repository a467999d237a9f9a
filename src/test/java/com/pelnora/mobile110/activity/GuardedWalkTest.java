package com.pelnora.mobile110.activity;

import static com.pelnora.mobile110.activity.AccountTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.model.MoveContext;
import com.pelnora.mobile110.model.UserBaiduLocInfo;
import com.pelnora.mobile110.model.UserLocInfo;
import com.pelnora.mobile110.model.WalkCarDestination;
import com.pelnora.mobile110.request.MoveStartRequest;
import com.pelnora.mobile110.service.Mobile110Service;
import com.pelnora.server.TripRoutes;
import com.pelnora.util.AppInfo;

import com.pelnora.util.LocationHelper;
import org.robolectric.util.ReflectionHelpers;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/**
 * T3: a guarded walk under way: the time left, one delay, a message to the guardians, and the
 * arrival the trip service notices and the user confirms.
 */
@RunWith(RobolectricTestRunner.class)
public class GuardedWalkTest {

    private AccountTestSupport support;
    private ServiceController<Mobile110Service> serviceController;
    private BDLocation lastLocation;
    private Mobile110Service service;

    @Before
    public void setUp() throws Exception {
        support = new AccountTestSupport();
        lastLocation = LocationHelper.getInstance().getLastLocation();
        LocationClient.setTestLocation(LocationClient.defaultLocation());
        serviceController = Robolectric.buildService(Mobile110Service.class).create();
        service = serviceController.get();
        // the host hands this service's binder to every bindService
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(support.context, Mobile110Service.class), service.onBind(new Intent()));
    }

    @After
    public void tearDown() {
        // the trip, the place and the fix this test made are not the next test's
        serviceController.destroy();
        UserManager.setSessionState(0);
        UserManager.setSessionKey(null);
        LocationClient.setTestLocation(LocationClient.defaultLocation());
        ReflectionHelpers.setField(LocationHelper.getInstance(), "lastLocation", lastLocation);
        support.stop();
    }

    @Test
    public void walkIsDelayedMessagedAndArrives() {
        support.logIn("13800001111");

        // the walk as the start screen hands it over: the server started it, the service guards it
        WalkCarDestination destination = new WalkCarDestination();
        destination.name = "天安门";
        destination.latitude = 39.9087;
        destination.longitude = 116.3975;
        MoveContext context = new MoveContext();
        context.move_type = 1;
        context.start_time = System.currentTimeMillis() / 1000;
        context.expect = 1200;
        context.to_pos = new UserBaiduLocInfo(destination).toUserLocInfo();
        BDLocation start = LocationClient.defaultLocation();
        MoveStartRequest request = new MoveStartRequest(support.context, context,
                new UserLocInfo(start, System.currentTimeMillis(), AppInfo.getInfo()));
        request.startPlain();
        await(() -> request.getMoveId() != null);
        service.startMove(request.getMoveId(), request.getContext(), request.getPosition());
        assertEquals(1, UserManager.getSessionState());
        TripRoutes.Move move = TripRoutes.of(support.server).moves.get(0);

        ActivityController<WalkStatusActivity> status = Robolectric.buildActivity(WalkStatusActivity.class).setup();
        WalkStatusActivity walk = status.get();
        await(() -> ((TextView) walk.findViewById(R.id.move_status_time)).getText().toString().startsWith("剩余"));

        long end = service.getEndTime();
        walk.findViewById(R.id.move_status_delay).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(end + 600, service.getEndTime());
        await(() -> move.points.stream().anyMatch(p -> "延长10分钟".equals(p.get("event_desc"))));

        ((EditText) walk.findViewById(R.id.move_status_input)).setText("快到了");
        walk.findViewById(R.id.move_status_send).performClick();
        await(() -> move.points.stream().anyMatch(p -> "快到了".equals(p.get("text"))));

        // the next fix is at the destination: the service asks whether the user arrived
        BDLocation there = LocationClient.defaultLocation();
        there.setLatitude(destination.latitude);
        there.setLongitude(destination.longitude);
        LocationClient.setTestLocation(there);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Intent prompt = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MoveDialogActivity.class.getName(), prompt.getComponent().getClassName());
        MoveDialogActivity dialog = Robolectric.buildActivity(MoveDialogActivity.class, prompt).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.move_dialog_confirm).performClick();

        await(() -> move.status == 100);
        assertEquals(0, UserManager.getSessionState());
        assertTrue(walk.isFinishing());
    }
}
