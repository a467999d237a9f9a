package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Fragment;
import android.widget.EditText;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.fragment.MoveCarBindFragment;
import com.pelnora.mobile110.fragment.MoveCarInfoFragment;
import com.pelnora.server.MoveCarRoutes;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MoveCarTryoutTest {

    @Rule
    public final AccountTestSupport support = new AccountTestSupport();

    @Before
    public void setUp() throws Exception {
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void walkthroughEndsWithTheUserBindingTheOwnCar() {
        support.logIn("13800000061");
        ActivityController<MoveCarMainActivity> main = MoveCarMainActivityTest.openForm(support);
        MoveCarInfoFragment form = (MoveCarInfoFragment) MoveCarMainActivityTest.page(main.get());
        ((EditText) form.getView().findViewById(R.id.car_num_text)).setText("E13579");
        String plate = ((TextView) form.getView().findViewById(R.id.car_num_pro_text)).getText() + "E13579";

        form.getView().findViewById(R.id.move_car_tryout_btn).performClick();
        AccountTestSupport.await(() -> tryout(main.get()) != null && tryout(main.get()).getView() != null);
        TextView title = (TextView) tryout(main.get()).getView().findViewById(R.id.movecar_tryout_title);
        assertEquals("第一步", title.getText().toString());
        // three steps, then the last hint asks to bind the user's own car
        for (String next : new String[]{"第二步", "第三步", "完成"}) {
            tryout(main.get()).getView().findViewById(R.id.tip_layout).performClick();
            AccountTestSupport.await(() -> next.equals(title.getText().toString()));
        }
        AccountTestSupport.await(() -> bind(main.get()) != null && bind(main.get()).getView() != null);

        Fragment bind = bind(main.get());
        bind.getView().findViewById(R.id.movecar_bind_yes).performClick();
        ((EditText) bind.getView().findViewById(R.id.movecar_bind_engine)).setText("886611");
        bind.getView().findViewById(R.id.movecar_bind_continue).performClick();

        MoveCarRoutes moveCar = MoveCarRoutes.of(support.server);
        AccountTestSupport.await(() -> moveCar.owners.containsKey(plate) && tryout(main.get()) == null);
        assertEquals(support.server.users().byPhone("13800000061").uid, moveCar.owners.get(plate));
        assertNull(bind(main.get()));
    }

    private static Fragment tryout(MoveCarMainActivity main) {
        return main.getFragmentManager().findFragmentByTag(MoveCarInfoFragment.TRYOUT_TAG);
    }

    private static Fragment bind(MoveCarMainActivity main) {
        Fragment f = main.getFragmentManager().findFragmentByTag("bind");
        return f instanceof MoveCarBindFragment ? f : null;
    }
}
