package com.pelnora.mobile110.activity;

import static com.pelnora.mobile110.activity.AccountTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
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
import com.pelnora.mobile110.model.WalkCarDestination;
import com.pelnora.server.TripRoutes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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

    @Rule
    public final TripTestSupport trip = new TripTestSupport();

    @Test
    public void walkIsDelayedMessagedAndArrives() {
        trip.support.logIn("13800001111");

        // the walk as the start screen hands it over: the server started it, the service guards it
        WalkCarDestination destination = new WalkCarDestination();
        destination.name = "天安门";
        destination.latitude = 39.9087;
        destination.longitude = 116.3975;
        MoveContext context = TripTestSupport.move(1, System.currentTimeMillis() / 1000, 1200);
        context.to_pos = new UserBaiduLocInfo(destination).toUserLocInfo();
        TripRoutes.Move move = trip.startMove(context);
        assertEquals(1, UserManager.getSessionState());

        ActivityController<WalkStatusActivity> status = Robolectric.buildActivity(WalkStatusActivity.class).setup();
        WalkStatusActivity walk = status.get();
        await(() -> ((TextView) walk.findViewById(R.id.move_status_time)).getText().toString().startsWith("剩余"));

        long end = trip.service.getEndTime();
        walk.findViewById(R.id.move_status_delay).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(end + 600, trip.service.getEndTime());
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
