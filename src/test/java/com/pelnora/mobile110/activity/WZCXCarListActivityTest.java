package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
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
import org.robolectric.annotation.Config;

/** 我的违章车辆: my cars with their untreated violations; a car opens its violations. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class WZCXCarListActivityTest {

    @Rule
    public final AccountTestSupport support = new AccountTestSupport();

    @Before
    public void setUp() throws Exception {
        support.logIn("13900005555");
    }

    @Test
    public void listsMyCarsAndOpensOne() {
        Users.User user = support.server.users().byPhone("13900005555");
        TrafficRoutes.of(support.server).addCar(user, "浙B12345", true);
        int second = TrafficRoutes.of(support.server).addCar(user, "浙A88888", false);

        WZCXCarListActivity activity = Robolectric.buildActivity(WZCXCarListActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.car_list);
        AccountTestSupport.await(() -> list.getAdapter().getCount() == 2);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("浙B12345", ((TextView) first.findViewById(R.id.wzcx_card_number)).getText().toString());
        assertEquals("1", ((TextView) first.findViewById(R.id.wzcx_count)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.wzcx_card_owner).getVisibility());
        View other = list.getAdapter().getView(1, null, list);
        assertEquals(View.VISIBLE, other.findViewById(R.id.wzcx_card_no_record).getVisibility());

        list.performItemClick(other, 1, 1);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(WZCXResultActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(second, intent.getIntExtra("car_id", 0));
    }
}
