package com.pelnora.mobile110.activity;

import static com.pelnora.mobile110.activity.AccountTestSupport.await;
import static com.pelnora.mobile110.activity.AccountTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.server.AppServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

/** A8: cache size and clearing, logout; about's 15 taps and the server address switch. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    @Rule
    public final AccountTestSupport app = new AccountTestSupport();

    @Test
    public void clearsTheCacheAndLogsOut() throws Exception {
        app.logIn("13800000081");
        File cached = new File(app.context.getCacheDir(), "picture.cache");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[512 * 1024]);
        }
        Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = (TextView) setting.findViewById(R.id.setting_cache_size);
        await(() -> size.getText().toString().equals("0.5M"));

        View clear = setting.findViewById(R.id.setting_clear_cache);
        clear.performClick();
        // cleared once the item takes clicks again, with the toast that says so
        await(clear::hasOnClickListeners);
        assertTrue(!cached.exists());
        assertTrue(ShadowToast.showedCustomToast("缓存已清除", R.id.message));

        setting.findViewById(R.id.setting_logout).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> TextUtils.isEmpty(UserManager.getToken(app.context)));
        assertNull(app.server.users().byPhone("13800000081").token);
        assertEquals(HomeActivity.class.getName(), lastStarted());
    }

    private String lastStarted() {
        String name = null;
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            name = intent.getComponent().getClassName();
        }
        return name;
    }

    /** After a switch to another server, the login screen's "get code" (a signed request) gets through. */
    @Test
    public void fifteenTapsOnAboutOpenTheServerSwitch() throws Exception {
        app.requestCode(app.openLogin().get(), "13800000082");
        AppServer other = new AppServer();
        other.start(0);
        String host = ServerUrls.hosts[1];
        // the switch offers the app's hosts: the second one is the other server here
        ServerUrls.hosts[1] = other.baseUrl();
        try {
            Activity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
            setting.findViewById(R.id.setting_about).performClick();
            Activity about = next(setting, AboutActivity.class).get();
            for (int i = 0; i < 15; i++) {
                about.findViewById(R.id.about_logo).performClick();
            }
            Activity domain = next(about, ChangeDomainActivity.class).get();
            ((RadioGroup) domain.findViewById(R.id.domain_group_c)).check(4096 + 1);
            domain.findViewById(R.id.domain_save).performClick();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            await(domain::isFinishing);
            assertEquals(other.baseUrl(), ServerUrls.getBaseUrl());

            Activity login = app.openLogin().get();
            ((EditText) login.findViewById(R.id.login_number)).setText("13800000083");
            login.findViewById(R.id.login_verify_request).performClick();
            await(() -> other.users().lastSmsCode("13800000083") != null);
        } finally {
            ServerUrls.hosts[1] = host;
            other.stop();
        }
    }
}
