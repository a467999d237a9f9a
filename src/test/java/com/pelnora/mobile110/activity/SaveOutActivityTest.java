package com.pelnora.mobile110.activity;

import static com.pelnora.mobile110.activity.AccountTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.LocationClient;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.model.MoveContext;
import com.pelnora.mobile110.model.UserLocInfo;
import com.pelnora.mobile110.request.MoveStartRequest;
import com.pelnora.mobile110.service.Mobile110Service;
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

/**
 * T1: the safe-trip hub shows a drive under way with its time left and leads to it; with none, to
 * the start of one.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveOutActivityTest {

    private AccountTestSupport support;
    private ServiceController<Mobile110Service> serviceController;
    private BDLocation lastLocation;
    private Mobile110Service service;

    @Before
    public void setUp() throws Exception {
        support = new AccountTestSupport();
        lastLocation = LocationHelper.getInstance().getLastLocation();
        // the session of a trip another test left in this process
        UserManager.setSessionState(0);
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
    public void hubFollowsTheDrive() {
        support.logIn("13800005555");
        Activity hub = Robolectric.buildActivity(SaveOutActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView carTip = (TextView) hub.findViewById(R.id.save_out_car_tip);
        assertEquals(View.GONE, carTip.getVisibility());
        hub.findViewById(R.id.save_out_car).performClick();
        assertEquals(CarStartActivity.class.getName(),
                shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

        // a drive of an hour and a half starts
        MoveContext context = new MoveContext();
        context.move_type = 2;
        context.start_time = System.currentTimeMillis() / 1000;
        context.expect = 5400;
        MoveStartRequest request = new MoveStartRequest(support.context, context,
                new UserLocInfo(LocationClient.defaultLocation(), System.currentTimeMillis(), AppInfo.getInfo()));
        request.startPlain();
        await(() -> request.getMoveId() != null);
        service.startMove(request.getMoveId(), context, request.getPosition());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, carTip.getVisibility());
        assertTrue(carTip.getText().toString(), carTip.getText().toString().startsWith("剩余1小时"));
        hub.findViewById(R.id.save_out_car).performClick();
        assertEquals(CarStatusActivity.class.getName(),
                shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }
}
