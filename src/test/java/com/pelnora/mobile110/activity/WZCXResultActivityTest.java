package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.server.TrafficRoutes;
import com.pelnora.server.Users;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** 违章结果: one of my cars with its violations, then the car removed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class WZCXResultActivityTest {

    @Rule
    public final AccountTestSupport support = new AccountTestSupport();

    @Before
    public void setUp() throws Exception {
        support.logIn("13900002222");
    }

    @Test
    public void showsTheCarsViolationsAndRemovesIt() {
        Users.User user = support.server.users().byPhone("13900002222");
        int carId = TrafficRoutes.of(support.server).addCar(user, "浙B12345", true);

        WZCXResultActivity.start(RuntimeEnvironment.getApplication(), carId);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<WZCXResultActivity> controller = Robolectric.buildActivity(WZCXResultActivity.class, intent).setup();
        WZCXResultActivity activity = controller.get();
        ListView list = (ListView) activity.findViewById(R.id.record_list);
        AccountTestSupport.await(() -> list.getAdapter().getCount() == 3);

        assertEquals("浙B12345", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // one violation not dealt with (3 points); 250 yuan not paid
        assertEquals("1", ((TextView) activity.findViewById(R.id.wzcx_count)).getText().toString());
        assertEquals("250", ((TextView) activity.findViewById(R.id.wzcx_money)).getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.wzcx_point)).getText().toString());
        TextView secondSign = (TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.handle_sign);
        assertEquals(activity.getString(R.string.wzcx_result_un_payed), secondSign.getText().toString());

        activity.findViewById(R.id.btn_delete).performClick();
        AccountTestSupport.await(activity::isFinishing);
        assertTrue(TrafficRoutes.of(support.server).plates(user).isEmpty());
    }
}
