package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.server.TrafficRoutes;
import com.pelnora.server.Users;
import com.pelnora.util.LuaScriptManager;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** 过户: a car on my list that is not mine becomes mine with the owner's ID, the VIN and the engine number. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class CarTransActivityTest {

    @Rule
    public final AccountTestSupport support = new AccountTestSupport();

    @Before
    public void setUp() throws Exception {
        support.logIn("13900003333");
        // the signing script, synced here unless the login has started it already
        LuaScriptManager.syncLuaScript(null);
        AccountTestSupport.await(() -> LuaScriptManager.luaReady);
    }

    @Test
    public void transfersTheCarToMe() {
        Users.User user = support.server.users().byPhone("13900003333");
        int carId = TrafficRoutes.of(support.server).addCar(user, "浙B67890", false);
        WZCXResultActivity.start(RuntimeEnvironment.getApplication(), carId);
        WZCXResultActivity result = Robolectric.buildActivity(WZCXResultActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        View trans = result.findViewById(R.id.btn_trans);
        AccountTestSupport.await(() -> trans.getVisibility() == View.VISIBLE);

        trans.performClick();
        CarTransActivity activity = AccountTestSupport.next(result, CarTransActivity.class).get();
        assertEquals("浙B67890", ((EditText) activity.findViewById(R.id.car_num_text)).getText().toString());
        ((EditText) activity.findViewById(R.id.car_trans_id)).setText("330212199203040015");
        ((EditText) activity.findViewById(R.id.car_trans_vin)).setText("LFV2A21K3G4098765");
        ((EditText) activity.findViewById(R.id.car_trans_eng)).setText("M7730920");
        activity.findViewById(R.id.btn_move).performClick();
        AccountTestSupport.await(() -> "车架号或发动机号有误，请核对行驶证".equals(AccountTestSupport.toast()));

        ((EditText) activity.findViewById(R.id.car_trans_eng)).setText("M7730921");
        activity.findViewById(R.id.btn_move).performClick();
        AccountTestSupport.await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.car_trans),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("[浙B67890 (owner)]", TrafficRoutes.of(support.server).plates(user).toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AccountTestSupport.await(activity::isFinishing);
    }
}
