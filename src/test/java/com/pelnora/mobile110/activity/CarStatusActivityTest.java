package com.pelnora.mobile110.activity;

import static com.pelnora.mobile110.activity.AccountTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.baidu.location.LocationClient;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.model.MoveContext;
import com.pelnora.mobile110.model.UserLocInfo;
import com.pelnora.mobile110.request.MoveStartRequest;
import com.pelnora.mobile110.service.Mobile110Service;
import com.pelnora.server.TripRoutes;
import com.pelnora.util.AppInfo;

import com.baidu.location.BDLocation;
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

import java.time.Duration;

/**
 * A drive that outlasts its expected time: the text message goes out, the service asks once the
 * time is over, and the user ends the guard without having arrived.
 */
@RunWith(RobolectricTestRunner.class)
public class CarStatusActivityTest {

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
    public void overdueDriveIsEndedFromThePrompt() {
        support.logIn("13800006666");
        MoveContext context = new MoveContext();
        context.move_type = 2;
        // an hour's drive that set off 61 minutes ago
        context.start_time = System.currentTimeMillis() / 1000 - 3660;
        context.expect = 3600;
        MoveStartRequest request = new MoveStartRequest(support.context, context,
                new UserLocInfo(LocationClient.defaultLocation(), System.currentTimeMillis(), AppInfo.getInfo()));
        request.startPlain();
        await(() -> request.getMoveId() != null);
        service.startMove(request.getMoveId(), context, request.getPosition());
        TripRoutes.Move move = TripRoutes.of(support.server).moves.get(0);

        CarStatusActivity car = Robolectric.buildActivity(CarStatusActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View send = car.findViewById(R.id.move_status_send);
        assertEquals(View.GONE, send.getVisibility());
        ((EditText) car.findViewById(R.id.move_status_input)).setText("堵车了");
        assertEquals(View.VISIBLE, send.getVisibility());
        send.performClick();
        await(() -> move.points.stream().anyMatch(p -> "堵车了".equals(p.get("text"))));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent prompt = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (prompt != null && !MoveDialogActivity.class.getName().equals(prompt.getComponent().getClassName())) {
            prompt = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertEquals(MoveDialogActivity.TYPE_TIMEOUT, prompt.getIntExtra("key_type", 0));
        MoveDialogActivity dialog = Robolectric.buildActivity(MoveDialogActivity.class, prompt).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, dialog.findViewById(R.id.move_dialog_stop).getVisibility());
        dialog.findViewById(R.id.move_dialog_cancel).performClick();

        await(() -> move.status == 110);
        assertEquals(0, UserManager.getSessionState());
        assertTrue(car.isFinishing());
    }
}
