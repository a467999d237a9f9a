package com.pelnora.mobile110.activity;

import static com.pelnora.mobile110.activity.AccountTestSupport.await;
import static com.pelnora.mobile110.activity.AccountTestSupport.next;
import static org.junit.Assert.assertEquals;

import android.text.TextUtils;
import android.widget.EditText;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.server.Users;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A3: a phone with no account (6003) registers a name after its code login. */
@RunWith(RobolectricTestRunner.class)
public class RegisterInfoActivityTest {

    @Rule
    public final AccountTestSupport app = new AccountTestSupport();

    @Test
    public void newPhoneRegistersANameAndIsLoggedIn() {
        ActivityController<LoginActivity> login = app.openLogin();
        app.enterPhoneAndCode(login.get(), "13800000021");
        await(() -> org.robolectric.Shadows.shadowOf(login.get()).peekNextStartedActivity() != null);

        ActivityController<RegisterInfoActivity> register = next(login.get(), RegisterInfoActivity.class);
        ((EditText) register.get().findViewById(R.id.complete_info_name)).setText("小李");
        register.get().findViewById(R.id.complete_info_female).performClick();
        register.get().findViewById(R.id.complete_info_submit).performClick();

        await(() -> register.get().isFinishing() && login.get().isFinishing());
        Users.User user = app.server.users().byPhone("13800000021");
        assertEquals("小李", user.name);
        assertEquals(2, user.gender);
        assertEquals(user.token, UserManager.getToken(app.context));
        assertEquals(false, TextUtils.isEmpty(UserManager.getToken(app.context)));
    }
}
