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

/** My cars: the personal centre's list of my cars, and unbinding one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class UserVerifyAddCarActivityTest {

    @Rule
    public final AccountTestSupport support = new AccountTestSupport();

    @Before
    public void setUp() throws Exception {
        support.logIn("13900005555");
    }

    @Test
    public void listsMyCarsAndUnbindsOne() {
        Users.User user = support.server.users().byPhone("13900005555");
        TrafficRoutes.of(support.server).addCar(user, "浙B12345", true);
        TrafficRoutes.of(support.server).addCar(user, "浙B67890", false);
        UserVerifyAddCarActivity activity = Robolectric.buildActivity(UserVerifyAddCarActivity.class).setup().get();
        ListView list = (ListView) activity.findViewById(R.id.list_view);
        AccountTestSupport.await(() -> list.getVisibility() == View.VISIBLE && list.getChildCount() == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.car_count_tip).getVisibility());
        assertEquals("浙B67890", ((TextView) list.getChildAt(1).findViewById(R.id.car_no)).getText().toString());

        list.getChildAt(1).findViewById(R.id.btn_unbind).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AccountTestSupport.await(() -> list.getChildCount() == 1);
        assertEquals("[浙B12345 (owner)]", TrafficRoutes.of(support.server).plates(user).toString());
    }
}
