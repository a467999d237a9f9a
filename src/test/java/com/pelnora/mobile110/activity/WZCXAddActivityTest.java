package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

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
import org.robolectric.annotation.Config;

/**
 * 添加车辆: the plate and the engine number's and VIN's tails its city asks for; a wrong one is told;
 * Home's car cards show the car added.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp")
public class WZCXAddActivityTest {

    @Rule
    public final AccountTestSupport support = new AccountTestSupport();

    @Before
    public void setUp() throws Exception {
        support.logIn("13900004444");
        // the signing script, synced here unless the login has started it already
        LuaScriptManager.syncLuaScript(null);
        AccountTestSupport.await(() -> LuaScriptManager.luaReady);
    }

    /** Fills the form of a new add-car screen and saves; returns the screen. */
    private WZCXAddActivity add(String plate, String engine, String vin) {
        Intent intent = new Intent().putExtra("car_bind", true);
        intent.setClassName("com.pelnora.mobile110", WZCXAddActivity.class.getName());
        WZCXAddActivity activity = Robolectric.buildActivity(WZCXAddActivity.class, intent).setup().get();
        // the rules of Ningbo's plates (浙B): the last 6 of the engine number and of the VIN; and the
        // user's lock status, whose answer disables the button (the server has read the user's
        // unlock applications, and the answer is given a moment to come in)
        Users.User user = support.server.users().byPhone("13900004444");
        AccountTestSupport.await(() -> activity.getViewModel().getCityBeans() != null
                && user.data.containsKey("info_unlocks"));
        long answered = System.currentTimeMillis() + 200;
        AccountTestSupport.await(() -> System.currentTimeMillis() > answered);
        // typed: the first letter picks the city's rules
        EditText plateText = (EditText) activity.findViewById(R.id.car_num_text);
        plateText.setText(plate.substring(0, 1));
        plateText.append(plate.substring(1));
        ((EditText) activity.findViewById(R.id.car_engine_num)).setText(engine);
        ((EditText) activity.findViewById(R.id.car_vin_num)).setText(vin);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(6, activity.getViewModel().getEngine().get());
        // the binding enables the button on the main thread once the rules' answer is bound
        AccountTestSupport.await(() -> activity.findViewById(R.id.btn_ok).isEnabled());
        activity.findViewById(R.id.btn_ok).performClick();
        return activity;
    }

    @Test
    public void addsTwoCarsAndTellsAWrongEngineNumber() {
        View home = support.openHome().get().getWindow().getDecorView();
        WZCXAddActivity wrong = add("B12345", "845610", "123456");
        AccountTestSupport.await(() -> "发动机号有误，请核对行驶证".equals(AccountTestSupport.toast()));
        assertFalse(wrong.isFinishing());

        WZCXAddActivity first = add("B12345", "845613", "123456");
        AccountTestSupport.await(first::isFinishing);
        Intent result = shadowOf(first).getNextStartedActivity();
        assertEquals(WZCXResultActivity.class.getName(), result.getComponent().getClassName());
        // Home, open behind, shows the car's card
        AccountTestSupport.await(() -> StartTest.texts(home).contains("浙B12345"));

        WZCXAddActivity second = add("B67890", "730921", "098765");
        AccountTestSupport.await(second::isFinishing);

        Users.User user = support.server.users().byPhone("13900004444");
        assertEquals("[浙B12345, 浙B67890]", TrafficRoutes.of(support.server).plates(user).toString());
    }
}
