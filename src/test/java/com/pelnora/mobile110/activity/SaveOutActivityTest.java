package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.pelnora.mobile110.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * T1: the safe-trip hub shows a drive under way with its time left and leads to it; with none, to
 * the start of one.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveOutActivityTest {

    @Rule
    public final TripTestSupport trip = new TripTestSupport();

    @Test
    public void hubFollowsTheDrive() {
        trip.support.logIn("13800005555");
        Activity hub = Robolectric.buildActivity(SaveOutActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView carTip = (TextView) hub.findViewById(R.id.save_out_car_tip);
        assertEquals(View.GONE, carTip.getVisibility());
        hub.findViewById(R.id.save_out_car).performClick();
        assertEquals(CarStartActivity.class.getName(),
                shadowOf(hub).getNextStartedActivity().getComponent().getClassName());

        // a drive of an hour and a half starts
        trip.startMove(TripTestSupport.move(2, System.currentTimeMillis() / 1000, 5400));
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(View.VISIBLE, carTip.getVisibility());
        assertTrue(carTip.getText().toString(), carTip.getText().toString().startsWith("剩余1小时"));
        hub.findViewById(R.id.save_out_car).performClick();
        assertEquals(CarStatusActivity.class.getName(),
                shadowOf(hub).getNextStartedActivity().getComponent().getClassName());
    }
}
