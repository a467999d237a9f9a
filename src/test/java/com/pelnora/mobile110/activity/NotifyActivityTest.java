package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;

import com.pelnora.mobile110.widget.SlideSwitch;
import com.pelnora.server.Users;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** M3: the switches show the user's settings; turning one off is saved on the server. */
@RunWith(RobolectricTestRunner.class)
public class NotifyActivityTest {
    @Rule
    public final AccountTestSupport support = new AccountTestSupport();

    private static SlideSwitch firstSwitch(android.view.View v) {
        if (v instanceof SlideSwitch) {
            return (SlideSwitch) v;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                SlideSwitch s = firstSwitch(((android.view.ViewGroup) v).getChildAt(i));
                if (s != null) {
                    return s;
                }
            }
        }
        return null;
    }

    @Test
    public void switchOffIsSaved() {
        support.logIn("13800000004");
        Users.User user = support.server.users().byPhone("13800000004");
        ActivityController<NotifyActivity> c = Robolectric.buildActivity(NotifyActivity.class).setup();
        NotifyActivity notify = c.get();
        SlideSwitch lost = firstSwitch(notify.getWindow().getDecorView());
        AccountTestSupport.await(lost::getState);
        lost.performClick();
        AccountTestSupport.await(() -> Integer.valueOf(0).equals(((java.util.Map<?, ?>) user.data.get("settings")).get("lost_child")));
        assertEquals(0, notify.getViewModel().lost.get());
    }
}
