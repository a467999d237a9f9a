package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.liulishuo.filedownloader.FileDownloadMessageStation;
import com.liulishuo.filedownloader.services.FileDownloadService;
import com.nineoldandroids.animation.ValueAnimator;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.database.MessageStore;
import com.pelnora.server.AppServer;
import com.pelnora.util.LuaScriptManager;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.net.URL;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/**
 * The server replacement on a free port with the app pointed at it, and the steps a user takes on
 * the login screen, shared by the account tests. As a test's rule it stops the server after the
 * test, and the screens it opened with openHome or closeAfter.
 */
public final class AccountTestSupport extends ExternalResource {

    public final AppServer server = new AppServer();
    final Context context = RuntimeEnvironment.getApplication();

    private final List<ActivityController<?>> opened = new ArrayList<>();

    public AccountTestSupport() {
        try {
            server.start(0);
            ServerUrls.saveUrl(context, server.baseUrl());
            runDownloadService(context);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        // Robolectric's network has no type name, which a device's has
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ReflectionHelpers.setField(cm.getActiveNetworkInfo(), "mTypeName", "MOBILE");
        // the local broadcast manager keeps the first application it was handed: this test's own
        ReflectionHelpers.setStaticField(LocalBroadcastManager.class, "mInstance", null);
        LuaScriptManager.luaReady = false;
        LuaScriptManager.luaSyncing = false;
        // the message store keeps the database of the first application that asked for it
        ReflectionHelpers.setStaticField(MessageStore.class, "instance", null);
        UserManager.logout(context);
        // Robolectric moves the clock 15 ms as each frame is asked for, more than the spinners'
        // 10 ms between frames: the next frame of a spinner that turns forever would always be
        // due, and one idle would never end
        ValueAnimator.setFrameDelay(20);
    }

    /**
     * Robolectric starts no service: the host runs FileDownloader's (in the app's process, as the
     * app's filedownloader.properties asks) for the downloads the app starts (the Lua library).
     */
    public static void runDownloadService(Context context) {
        // Robolectric drops the main looper's messages after each test: FileDownloader's message
        // station (one per process) would wait for ever on those it had posted for the last one
        FileDownloadMessageStation station = FileDownloadMessageStation.getImpl();
        ((Collection<?>) ReflectionHelpers.getField(station, "waitingQueue")).clear();
        ((Collection<?>) ReflectionHelpers.getField(station, "disposingList")).clear();
        Robolectric.buildService(FileDownloadService.SharedMainProcessService.class,
                new Intent(context, FileDownloadService.SharedMainProcessService.class)).create().startCommand(0, 1);
    }

    void stop() {
        server.stop();
    }

    @Override
    protected void after() {
        // the screens leave the app's buses and stop their polls with them
        for (ActivityController<?> screen : opened) {
            if (!screen.get().isDestroyed()) {
                screen.pause().stop().destroy();
            }
        }
        stop();
    }

    /** Home as the app opens it; closed after the test. */
    ActivityController<HomeActivity> openHome() {
        return closeAfter(Robolectric.buildActivity(HomeActivity.class).setup());
    }

    /** The screen, closed after the test. */
    <T extends Activity> ActivityController<T> closeAfter(ActivityController<T> screen) {
        opened.add(screen);
        return screen;
    }

    /**
     * Runs the main looper until the condition holds, for at most 10 s; its clock follows the
     * real one, so delayed posts (countdowns, retries) come due.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** The text the app's toast (ToastManager's own layout) shows last, or null. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null || toast.getView() == null) {
            return null;
        }
        return ((TextView) toast.getView().findViewById(R.id.message)).getText().toString();
    }

    /** The login screen as the personal centre opens it. */
    ActivityController<LoginActivity> openLogin() {
        return Robolectric.buildActivity(LoginActivity.class).setup();
    }

    /** Phone, "get code"; returns the code the phone got. */
    String requestCode(Activity login, String phone) {
        ((EditText) login.findViewById(R.id.login_number)).setText(phone);
        login.findViewById(R.id.login_verify_request).performClick();
        await(() -> server.users().lastSmsCode(phone) != null
                && login.findViewById(R.id.loading).getVisibility() != View.VISIBLE);
        return server.users().lastSmsCode(phone);
    }

    /** Phone, "get code", the code the phone got, the agreement, "log in". */
    void enterPhoneAndCode(Activity login, String phone) {
        enterCode(login, requestCode(login, phone));
    }

    void enterCode(Activity login, String code) {
        ((EditText) login.findViewById(R.id.login_verify_key)).setText(code);
        CheckBox agree = (CheckBox) login.findViewById(R.id.checkbox);
        if (!agree.isChecked()) {
            agree.performClick();
        }
        login.findViewById(R.id.login_btn_ok).performClick();
    }

    /** Logs a registered user in through the login screen; returns the app's token. */
    String logIn(String phone) {
        if (server.users().byPhone(phone) == null) {
            server.users().register(phone).name = "user" + phone.substring(7);
        }
        ActivityController<LoginActivity> login = openLogin();
        enterPhoneAndCode(login.get(), phone);
        await(() -> !TextUtils.isEmpty(UserManager.getToken(context)));
        return UserManager.getToken(context);
    }

    /** The next screen the activity started, built and shown. */
    static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", intent);
        assertTrue(intent.getComponent().getClassName(), intent.getComponent().getClassName().equals(type.getName()));
        return Robolectric.buildActivity(type, intent).setup();
    }

    /** The text of the page a web screen loaded, as its web view gets it from the server. */
    static String loadedPage(WebActivity page) {
        WebView web = (WebView) page.findViewById(R.id.web_view);
        await(() -> shadowOf(web).getLastLoadedUrl() != null);
        return pageText(shadowOf(web).getLastLoadedUrl());
    }

    /** The text of the page at url, as the server answers it. */
    static String pageText(String url) {
        try (Scanner in = new Scanner(new URL(url).openStream(), "UTF-8").useDelimiter("\\A")) {
            return in.next().replaceAll("<[^>]*>", " ");
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
