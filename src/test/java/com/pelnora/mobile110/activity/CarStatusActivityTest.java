package com.pelnora.mobile110.activity;

import static com.pelnora.mobile110.activity.AccountTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.server.TripRoutes;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * A drive that outlasts its expected time: a voice and a text message go out, the service asks once the
 * time is over, and the user ends the guard without having arrived.
 */
@RunWith(RobolectricTestRunner.class)
public class CarStatusActivityTest {

    @Rule
    public final TripTestSupport trip = new TripTestSupport();

    @Test
    public void overdueDriveIsEndedFromThePrompt() throws Exception {
        trip.support.logIn("13800006666");
        // an hour's drive that set off 61 minutes ago
        TripRoutes.Move move = trip.startMove(TripTestSupport.move(2, System.currentTimeMillis() / 1000 - 3660, 3600));

        CarStatusActivity car = Robolectric.buildActivity(CarStatusActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // a voice message: the bubble shows the voice mark, not the recording's file
        View voice = car.findViewById(R.id.car_status_voice);
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Thread.sleep(1100);
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(car.getString(R.string.move_status_voice),
                ((TextView) car.findViewById(R.id.move_status_anim)).getText().toString());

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
