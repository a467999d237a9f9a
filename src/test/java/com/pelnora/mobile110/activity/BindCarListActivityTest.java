package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.app.AlertDialog;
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
import org.robolectric.shadows.ShadowDialog;

/** 我的车辆: my bound cars, the owner marked; one unbound. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class BindCarListActivityTest {

    @Rule
    public final AccountTestSupport support = new AccountTestSupport();

    @Before
    public void setUp() throws Exception {
        support.logIn("13900008888");
    }

    @Test
    public void listsMyCarsAndUnbindsOne() {
        Users.User user = support.server.users().byPhone("13900008888");
        TrafficRoutes.of(support.server).addCar(user, "浙B12345", true);
        TrafficRoutes.of(support.server).addCar(user, "浙A88888", false);

        BindCarListActivity activity = Robolectric.buildActivity(BindCarListActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.car_list);
        AccountTestSupport.await(() -> list.getAdapter().getCount() == 2);
        View first = list.getAdapter().getView(0, null, list);
        assertEquals("浙B12345", ((TextView) first.findViewById(R.id.car_num)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.car_card_owner).getVisibility());

        list.getAdapter().getView(1, null, list).findViewById(R.id.bind_car_list_item_unbind).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AccountTestSupport.await(() -> list.getAdapter().getCount() == 1);
        assertEquals("[浙B12345 (owner)]", TrafficRoutes.of(support.server).plates(user).toString());
    }
}
