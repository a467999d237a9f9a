package com.pelnora.mobile110.activity;

import static com.pelnora.mobile110.activity.AccountTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.TextUtils;
import android.widget.Button;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.core.UserManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** A1: login with the phone and the SMS code the server sent it. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @Rule
    public final AccountTestSupport app = new AccountTestSupport();

    @Test
    public void registeredPhoneLogsInWithItsCode() {
        app.server.users().register("13800000011").name = "老王";
        ActivityController<LoginActivity> login = app.openLogin();
        String code = app.requestCode(login.get(), "13800000011");

        // the code button counts down from 60 and takes no taps meanwhile
        Button resend = (Button) login.get().findViewById(R.id.login_verify_request);
        assertFalse(resend.isEnabled());
        assertTrue(resend.getText().toString().matches("(60|59|58)秒后重发"));
        app.enterCode(login.get(), code);

        await(() -> login.get().isFinishing());
        assertEquals(app.server.users().byPhone("13800000011").token, UserManager.getToken(app.context));
        assertEquals("老王", UserManager.getCurrentUser(app.context).user_name);
        assertEquals("登录成功", AccountTestSupport.toast());
    }

    @Test
    public void wrongCodeShowsTheServersError() {
        app.server.users().register("13800000012");
        ActivityController<LoginActivity> login = app.openLogin();
        String right = app.requestCode(login.get(), "13800000012");
        app.enterCode(login.get(), right.equals("1234") ? "4321" : "1234");

        await(() -> "验证码错误".equals(AccountTestSupport.toast()));
        assertFalse(login.get().isFinishing());
        assertTrue(TextUtils.isEmpty(UserManager.getToken(app.context)));
    }
}
