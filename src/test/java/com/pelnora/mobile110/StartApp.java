package com.pelnora.mobile110;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pelnora.mobile110.activity.AccountTestSupport;
import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.server.AppServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (README "Start"), not a test: starts the server replacement, points the app at
 * it through its own setting, starts the manifest's LAUNCHER activity, lets the splash run out,
 * follows it to the home screen and prints what the home screen shows; the screenshot goes to
 * target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        AppServer server = new AppServer();
        server.start(0);
        try {
            Application app = RuntimeEnvironment.getApplication();
            ServerUrls.saveUrl(app, server.baseUrl());
            AccountTestSupport.runDownloadService(app);
            System.out.println("server: " + server.baseUrl());

            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> splash = Robolectric.buildActivity(cls, launch).setup();
            System.out.println("launcher: " + cls.getName());
            long deadline = System.currentTimeMillis() + 20_000;
            while (!splash.get().isFinishing() && System.currentTimeMillis() < deadline) {
                idle(200);
            }
            // Robolectric hands the started intents back last first: reversed, they are in the
            // order the splash started them (home, then the first-run guide on top of it)
            List<Intent> started = new ArrayList<>();
            for (Intent i = shadowOf(splash.get()).getNextStartedActivity(); i != null; i = shadowOf(splash.get()).getNextStartedActivity()) {
                started.add(0, i);
            }
            if (started.isEmpty()) {
                System.out.println("the splash started nothing");
                return;
            }
            Activity[] activities = new Activity[started.size()];
            ActivityController<?>[] controllers = new ActivityController<?>[started.size()];
            for (int i = 0; i < started.size(); i++) {
                Intent intent = started.get(i);
                System.out.println("started: " + intent.getComponent().getClassName());
                Class<? extends Activity> c = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                controllers[i] = Robolectric.buildActivity(c, intent).setup();
                activities[i] = (Activity) controllers[i].get();
                idle(i == 0 ? 5_000 : 500);
            }
            Activity activity = activities[0];

            View root = activity.getWindow().getDecorView();
            System.out.println("---- " + activity.getClass().getSimpleName() + " shows:");
            printTexts(root, "");
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("---- dialog on top of it:");
                printTexts(dialog.getWindow().getDecorView(), "");
            }
            for (int i = 1; i < activities.length; i++) {
                System.out.println("---- " + activities[i].getClass().getSimpleName() + " on top (first run) shows:");
                printTexts(activities[i].getWindow().getDecorView(), "");
            }

            int width = 1080;
            int height = 1920;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/home.png");
            try (OutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("---- screenshot: " + png.getAbsolutePath());
            System.out.println("---- Lua library downloaded: " + new File(app.getDir("libs", Context.MODE_PRIVATE), "liblululu.so").exists());
            for (int i = controllers.length - 1; i >= 0; i--) {
                controllers[i].pause().stop().destroy();
            }
        } finally {
            server.stop();
        }
    }

    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                System.out.println(indent + text.toString().trim().replace('\n', ' '));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }

    private static void idle(long millis) throws InterruptedException {
        for (long t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }
}
