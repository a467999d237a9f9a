package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.server.AppServer;
import com.pelnora.util.LuaScriptManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private static AppServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new AppServer();
        server.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * The launcher splash runs out into Home, which shows the service icons the server hands out;
     * the guide comes on top only on the first run.
     */
    @Test
    public void splashOpensHomeAndTheGuideOnlyOnTheFirstRun() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServerUrls.saveUrl(app, server.baseUrl());
        AccountTestSupport.runDownloadService(app);
        // a fresh process: the Lua library is not installed yet
        LuaScriptManager.luaReady = false;
        LuaScriptManager.luaSyncing = false;

        List<Intent> first = runSplash(app);
        assertEquals(Arrays.asList(GuideActivity.class.getName(), HomeActivity.class.getName()), names(first));

        Intent toHome = first.get(names(first).indexOf(HomeActivity.class.getName()));
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, toHome).setup();
        // the located city's service icons, as the server hands them out (Beijing's has the service guide)
        View root = home.get().getWindow().getDecorView();
        long deadline = System.currentTimeMillis() + 10_000;
        while (texts(root).indexOf("更多服务") < 0 && System.currentTimeMillis() < deadline) {
            idle(200);
        }
        List<String> texts = texts(root);
        assertTrue(texts.toString(), texts.contains("北京市"));
        List<String> icons = texts.subList(texts.indexOf("交通违法查询"), texts.indexOf("更多服务") + 1);
        assertEquals(Arrays.asList("交通违法查询", "便捷挪车", "身份验证", "安全出行", "出入境服务", "报警举报", "办事指南", "更多服务"), icons);
        // the first signed request synced the Lua script and downloaded the library
        AccountTestSupport.await(() -> new File(app.getDir("libs", Context.MODE_PRIVATE), "liblululu.so").exists());
        home.pause().stop().destroy();

        assertEquals(Arrays.asList(HomeActivity.class.getName()), names(runSplash(app)));
    }

    /** Starts the manifest's LAUNCHER activity and returns what it started before finishing (bounded). */
    static List<Intent> runSplash(Application app) throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(cls, launch).setup();
        long deadline = System.currentTimeMillis() + 15_000;
        while (!splash.get().isFinishing() && System.currentTimeMillis() < deadline) {
            idle(200);
        }
        List<Intent> started = new ArrayList<>();
        for (Intent i = shadowOf(splash.get()).getNextStartedActivity(); i != null; i = shadowOf(splash.get()).getNextStartedActivity()) {
            started.add(i);
        }
        splash.pause().stop().destroy();
        return started;
    }

    /** The texts the visible text views under root show, in layout order. */
    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        if (root.getVisibility() != View.VISIBLE) {
            return texts;
        }
        if (root instanceof TextView && ((TextView) root).getText().length() > 0) {
            texts.add(((TextView) root).getText().toString());
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) root).getChildAt(i)));
            }
        }
        return texts;
    }

    /** The first visible text view under root that shows text, or null. */
    static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The started activities' class names, sorted. */
    static List<String> names(List<Intent> intents) {
        List<String> names = new ArrayList<>();
        for (Intent i : intents) {
            names.add(i.getComponent().getClassName());
        }
        Collections.sort(names);
        return names;
    }

    /** Runs the main looper over the given clock time, letting other threads answer meanwhile. */
    static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }
}
