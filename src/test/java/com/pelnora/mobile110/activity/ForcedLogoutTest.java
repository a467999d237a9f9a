package com.pelnora.mobile110.activity;

import static com.pelnora.mobile110.activity.AccountTestSupport.await;

import android.app.Activity;
import android.text.TextUtils;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.core.UserManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A9: a login on another device (6015) logs this one out at its next request. */
@RunWith(RobolectricTestRunner.class)
public class ForcedLogoutTest {

    @Rule
    public final AccountTestSupport app = new AccountTestSupport();

    @Test
    public void loginElsewhereLogsThisDeviceOut() {
        app.logIn("13800000091");
        app.server.users().login(app.server.users().byPhone("13800000091"), "another-device");

        Activity info = Robolectric.buildActivity(ModifyUserInfoActivity.class).setup().get();
        info.findViewById(R.id.btn_ok).performClick();
        await(() -> TextUtils.isEmpty(UserManager.getToken(app.context)));
    }
}
