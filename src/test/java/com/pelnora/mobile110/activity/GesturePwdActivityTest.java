package com.pelnora.mobile110.activity;

import static com.pelnora.mobile110.activity.AccountTestSupport.await;
import static com.pelnora.mobile110.activity.AccountTestSupport.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.fingerprint.sdk.core.impl.FingerprintManager;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.widget.GestureLockView;
import com.pelnora.util.PreferenceStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

/** A7: a gesture lock is set (drawn twice), asked at the app's start, and used to turn the lock off. */
@RunWith(RobolectricTestRunner.class)
public class GesturePwdActivityTest {

    @Rule
    public final AccountTestSupport app = new AccountTestSupport();

    @Test
    public void setsTheGestureAndNeedsItToTurnTheLockOff() {
        app.logIn("13800000071");
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_gesture).performClick();
        ActivityController<GestureSettingActivity> setting = next(settings, GestureSettingActivity.class);
        setting.get().findViewById(R.id.gesture_switch).performClick();
        Activity set = next(setting.get(), GesturePwdActivity.class).get();
        draw(set, 0, 1, 2, 5, 8);
        draw(set, 0, 1, 2, 5, 8);
        await(set::isFinishing);
        assertEquals("01258", app.server.users().byPhone("13800000071").gesturePwd);
        assertTrue(PreferenceStore.isGestureLockEnabled());

        setting.pause().resume();
        setting.get().findViewById(R.id.gesture_switch).performClick();
        Activity unlock = next(setting.get(), GesturePwdActivity.class).get();
        draw(unlock, 0, 1, 2);
        assertEquals("手势密码错误，请重新绘制", ((TextView) unlock.findViewById(R.id.gesture_hint)).getText().toString());
        draw(unlock, 0, 1, 2, 5, 8);
        await(unlock::isFinishing);
        assertEquals("", app.server.users().byPhone("13800000071").gesturePwd);
        assertFalse(PreferenceStore.isGestureLockEnabled());
    }

    /**
     * With the lock on, the app's start puts the gesture over Home: a wrong gesture is refused, the
     * right one opens Home and leaves the lock on; with the fingerprint on, its dialog opens it too,
     * after a wrong finger, and its 密码登录 ends the lock.
     */
    @Test
    public void theStartAsksTheGestureOrTheFingerprint() throws Exception {
        app.logIn("13800000072");
        Activity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.setting_gesture).performClick();
        ActivityController<GestureSettingActivity> setting = app.closeAfter(next(settings, GestureSettingActivity.class));
        setting.get().findViewById(R.id.gesture_switch).performClick();
        Activity set = next(setting.get(), GesturePwdActivity.class).get();
        draw(set, 0, 3, 6, 7, 8);
        draw(set, 0, 3, 6, 7, 8);
        await(set::isFinishing);

        Activity lock = restart();
        draw(lock, 0, 1, 2, 5);
        assertEquals("手势密码错误，请重新绘制", ((TextView) lock.findViewById(R.id.gesture_hint)).getText().toString());
        assertFalse(lock.isFinishing());
        draw(lock, 0, 3, 6, 7, 8);
        assertTrue(lock.isFinishing());
        assertTrue(PreferenceStore.isGestureLockEnabled());
        assertEquals("03678", app.server.users().byPhone("13800000072").gesturePwd);

        // a wrong finger, then the right one, in one dialog
        setting.get().findViewById(R.id.fingerprint_switch).performClick();
        FingerprintManager.setTouchMatches(false);
        Activity fingerprint = restart();
        TextView hint = fingerprintHint(fingerprint);
        await(() -> "指纹解锁失败，请重试".equals(hint.getText().toString()));
        assertFalse(fingerprint.isFinishing());
        FingerprintManager.setTouchMatches(true);
        await(fingerprint::isFinishing);
        assertEquals("指纹解锁成功", AccountTestSupport.toast());

        // 密码登录 logs the user out, which ends the lock; once a user logs in, the login screen closes onto Home
        FingerprintManager.setTouchMatches(false);
        Activity relogin = restart();
        fingerprintHint(relogin).getRootView().findViewById(R.id.btn_login).performClick();
        LoginActivity login = next(relogin, LoginActivity.class).get();
        await(relogin::isFinishing);
        FingerprintManager.setTouchMatches(true);
        // (the server sends one code a minute to a phone: another user logs in)
        app.server.users().register("13800000073");
        app.enterPhoneAndCode(login, "13800000073");
        await(login::isFinishing);
    }

    /** The hint of the fingerprint dialog over the lock. */
    private static TextView fingerprintHint(Activity lock) {
        DialogFragment dialog = (DialogFragment) lock.getFragmentManager().findFragmentByTag("fingerprint");
        assertNotNull(dialog);
        return (TextView) dialog.getDialog().findViewById(R.id.tv_print_hint);
    }

    /** The app started again: Home, with the gesture screen over it. */
    private Activity restart() throws Exception {
        List<Intent> started = StartTest.runSplash(RuntimeEnvironment.getApplication());
        assertTrue(StartTest.names(started).contains(HomeActivity.class.getName()));
        for (Intent intent : started) {
            if (intent.getComponent().getClassName().equals(GesturePwdActivity.class.getName())) {
                return app.closeAfter(Robolectric.buildActivity(GesturePwdActivity.class, intent).setup()).get();
            }
        }
        throw new AssertionError("no gesture asked: " + StartTest.names(started));
    }

    /** A finger down on the first dot, over the others, up on the last. */
    private static void draw(Activity activity, int... dots) {
        GestureLockView view = (GestureLockView) activity.findViewById(R.id.gesture_view);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            float[] c = view.dotCenter(dots[i]);
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i, action, c[0], c[1], 0));
        }
        float[] last = view.dotCenter(dots[dots.length - 1]);
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + dots.length, MotionEvent.ACTION_UP, last[0], last[1], 0));
    }
}
