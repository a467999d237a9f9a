package com.pelnora.mobile110.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.server.AppServer;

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

    /** The launcher splash runs out into Home; the guide comes on top only on the first run. */
    @Test
    public void splashOpensHomeAndTheGuideOnlyOnTheFirstRun() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ServerUrls.saveUrl(app, server.baseUrl());
        // the Lua library counts as installed (the luajava stand-in needs no native library to download)
        new File(app.getDir("libs", Context.MODE_PRIVATE), "liblululu.so").createNewFile();

        List<Intent> first = runSplash(app);
        assertEquals(Arrays.asList(GuideActivity.class.getName(), HomeActivity.class.getName()), names(first));

        Intent toHome = first.get(names(first).indexOf(HomeActivity.class.getName()));
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, toHome).setup();
        idle(500);
        assertTrue(!home.get().isFinishing());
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
