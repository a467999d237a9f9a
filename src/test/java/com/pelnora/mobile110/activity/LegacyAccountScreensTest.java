package com.pelnora.mobile110.activity;

import static com.pelnora.mobile110.activity.AccountTestSupport.await;
import static com.pelnora.mobile110.activity.AccountTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.server.Users;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A10: the legacy account screens (password login, find the password, edit profile, change phone). */
@RunWith(RobolectricTestRunner.class)
public class LegacyAccountScreensTest {

    @Rule
    public final AccountTestSupport app = new AccountTestSupport();

    /** The screen built from its Intent, as the host starts it (nothing in the app does). */
    private Activity open(Class<? extends Activity> screen) {
        return Robolectric.buildActivity(screen, new Intent(app.context, screen)).setup().get();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** Phone and password, "log in"; returns when the screen has the answer. */
    private void logIn(Activity login, String phone, String key) {
        type(login, R.id.login_phone, phone);
        type(login, R.id.login_key, key);
        login.findViewById(R.id.btn_ok).performClick();
        await(() -> login.findViewById(R.id.loading).getVisibility() == View.GONE);
    }

    @Test
    public void logsInWithThePassword() {
        app.server.users().register("13800000101").passwd = "secret1";
        Activity login = open(ChangeLoginActivity.class);
        logIn(login, "13800000101", "wrong12");
        assertEquals(app.context.getString(R.string.err_toast_invalid_key), AccountTestSupport.toast());

        logIn(login, "13800000101", "secret1");
        assertEquals(true, login.isFinishing());
        assertEquals(app.context.getString(R.string.toast_change_login_success), AccountTestSupport.toast());
        Users.User user = app.server.users().byPhone("13800000101");
        assertEquals(user.token, UserManager.getToken(app.context));
        assertEquals(user.uid, UserManager.getUserId(app.context));
    }

    @Test
    public void findsThePasswordThenLogsInWithIt() {
        app.server.users().register("13800000102").passwd = "old123";
        Activity login = open(ChangeLoginActivity.class);
        login.findViewById(R.id.login_forget_key).performClick();
        Activity find = next(login, ModifyOrFindKeyActivity.class).get();
        type(find, R.id.modify_info_phone, "13800000102");
        find.findViewById(R.id.btn_next).performClick();
        confirm();
        await(() -> app.server.users().lastSmsCode("13800000102") != null);
        type(find, R.id.change_phone_code, app.server.users().lastSmsCode("13800000102"));
        type(find, R.id.edit_user_info_key, "new456");
        type(find, R.id.edit_user_info_key_again, "new456");
        find.findViewById(R.id.change_phone_ok).performClick();
        await(find::isFinishing);
        assertEquals(app.context.getString(R.string.toast_reset_key_sucess), AccountTestSupport.toast());
        assertEquals("new456", app.server.users().byPhone("13800000102").passwd);
        String tokenOfReset = UserManager.getToken(app.context);

        logIn(login, "13800000102", "new456");
        assertEquals(true, login.isFinishing());
        assertNotEquals(tokenOfReset, UserManager.getToken(app.context));
        assertEquals(app.server.users().byPhone("13800000102").token, UserManager.getToken(app.context));
    }

    @Test
    public void nameAndGenderShowOnThePersonalCentre() {
        app.logIn("13800000103");
        ActivityController<HomeActivity> home = app.openHome();
        ((ViewGroup) home.get().findViewById(R.id.home_buttons)).getChildAt(2).performClick();
        await(() -> home.get().findViewById(R.id.user_login_status) != null
                && home.get().findViewById(R.id.user_login_status).isShown());

        Activity edit = open(EditUserInfoActivity.class);
        assertEquals("user0103", ((EditText) edit.findViewById(R.id.edit_user_info_name)).getText().toString());
        type(edit, R.id.edit_user_info_name, "阿强");
        edit.findViewById(R.id.edit_user_info_sex).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.sex_choose_male).performClick();
        edit.findViewById(R.id.btn_ok).performClick();
        await(edit::isFinishing);

        Users.User user = app.server.users().byPhone("13800000103");
        assertEquals("阿强", user.name);
        assertEquals(1, user.gender);
        assertEquals("阿强", ((TextView) home.get().findViewById(R.id.user_login_status)).getText().toString());
        ImageView avatar = (ImageView) home.get().findViewById(R.id.user_avatar);
        assertEquals(R.drawable.default_avatar_boy, shadowOf(avatar.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void changesTheBoundPhone() {
        app.logIn("13800000104");
        Activity change = open(UserChangePhoneActivity.class);
        type(change, R.id.edit_user_info_phone, "13900000104");
        change.findViewById(R.id.btn_next).performClick();
        confirm();
        await(() -> app.server.users().lastSmsCode("13900000104") != null);
        type(change, R.id.change_phone_code, app.server.users().lastSmsCode("13900000104"));
        change.findViewById(R.id.change_phone_ok).performClick();
        await(change::isFinishing);

        assertEquals(app.context.getString(R.string.toast_change_phone_success), ShadowToast.getTextOfLatestToast());
        assertEquals("13900000104", app.server.users().byUid(UserManager.getUserId(app.context)).phone);
        assertNull(app.server.users().byPhone("13800000104"));
        assertEquals("13900000104", UserManager.getCurrentUser(app.context).user_phone);
    }
}
