package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnora.mobile110.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeSubFragmentTest {

    @Rule
    public final AccountTestSupport support = new AccountTestSupport();

    /**
     * The "mine" tab shows the logged-in user's name and phone; its settings entry opens the
     * settings, 常见问题 its page.
     */
    @Test
    public void mineTabShowsTheUserAndOpensSettings() {
        support.logIn("13800001234");
        ActivityController<HomeActivity> home = support.openHome();
        ((ViewGroup) home.get().findViewById(R.id.home_buttons)).getChildAt(2).performClick();
        AccountTestSupport.await(() -> home.get().findViewById(R.id.user_login_status) != null
                && home.get().findViewById(R.id.user_login_status).isShown());

        assertEquals("user1234", ((TextView) home.get().findViewById(R.id.user_login_status)).getText().toString());
        assertEquals("13800001234", ((TextView) home.get().findViewById(R.id.user_login_status2)).getText().toString());
        home.get().findViewById(R.id.setting).performClick();
        AccountTestSupport.next(home.get(), SettingActivity.class);

        home.get().findViewById(R.id.common_question).performClick();
        WebActivity questions = AccountTestSupport.next(home.get(), WebActivity.class).get();
        assertTrue(AccountTestSupport.loadedPage(questions).contains("常见问题"));
    }
}
