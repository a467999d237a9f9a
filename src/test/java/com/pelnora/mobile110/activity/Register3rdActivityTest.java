package com.pelnora.mobile110.activity;

import static com.pelnora.mobile110.activity.AccountTestSupport.await;
import static com.pelnora.mobile110.activity.AccountTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.core.UserManager;
import com.tencent.tauth.Tencent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** A2: a QQ sign-in with no user yet (6024) gets a phone and is logged in; the next one goes straight in. */
@RunWith(RobolectricTestRunner.class)
public class Register3rdActivityTest {

    @Rule
    public final AccountTestSupport app = new AccountTestSupport();

    @Test
    public void newQqAccountRegistersWithAPhone() {
        Tencent.setTestAccount("qq-open-31", "小Q");
        Activity login = app.openLogin().get();
        login.findViewById(R.id.qq_login).performClick();
        await(() -> Shadows.shadowOf(login).peekNextStartedActivity() != null);

        Activity register = next(login, Register3rdActivity.class).get();
        ((EditText) register.findViewById(R.id.register_phone)).setText("13800000031");
        register.findViewById(R.id.register_verify_request).performClick();
        await(() -> app.server.users().lastSmsCode("13800000031") != null);
        ((EditText) register.findViewById(R.id.register_code)).setText(app.server.users().lastSmsCode("13800000031"));
        register.findViewById(R.id.register_submit).performClick();
        await(register::isFinishing);
        assertEquals(app.server.users().byPhone("13800000031").token, UserManager.getToken(app.context));
        assertEquals("小Q", app.server.users().byPhone("13800000031").name);

        // signed in again with QQ: the account is known now
        UserManager.logout(app.context);
        Activity again = app.openLogin().get();
        again.findViewById(R.id.qq_login).performClick();
        await(again::isFinishing);
        assertEquals(app.server.users().byPhone("13800000031").token, UserManager.getToken(app.context));

        // logging out in the settings ends the QQ session too
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.setting_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> TextUtils.isEmpty(UserManager.getToken(app.context)));
        assertFalse(Tencent.createInstance("YOUR_QQ_APP_ID", app.context).isSessionValid());
    }
}
