package com.pp.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.activity.AccountTestSupport;
import com.pelnora.mobile110.activity.WebActivity;
import com.pelnora.mobile110.api.ServerUrls;

import com.pelnora.server.AppServer;
import com.pp.sdk.downloader.RPPDBindService;
import com.pp.sdk.main.MainThreadHelper;
import com.pp.sdk.main.TheActivity;
import com.pp.sdk.ui.download.TaskItemView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Test harness for the SDK: Robolectric keeps static fields between tests, so the SDK's singletons
 * are dropped before each test; the download service is created and handed to bindService as the
 * system would.
 */
public final class SdkTestSupport {
	private static final String[] SINGLETONS = { "com.pp.sdk.AppStoreManager", "com.pp.sdk.main.AppBase",
			"com.pp.sdk.main.AppBootstrap", "com.pp.sdk.downloader.manager.RPPDServiceManager",
			"com.pp.sdk.downloader.manager.RPPDTaskInfoManager", "com.pp.sdk.downloader.core.TaskManager",
			"com.pp.sdk.downloader.core.TaskController", "com.pp.sdk.downloader.core.NetworkMonitor",
			"com.pp.sdk.downloader.db.DatabaseHelper", "com.pp.sdk.downloader.db.SegmentDao",
			"com.pp.sdk.downloader.db.RPPSharedPref", "com.pp.sdk.foundation.pm.PackageMonitor",
			"com.pp.sdk.foundation.pm.PPPackageReceiver", "com.pp.sdk.foundation.unpack.UnpackManager",
			"com.pp.sdk.state.ResStateManager", "com.pp.sdk.foundation.bitmap.ReportHelper",
			"com.pp.sdk.foundation.info.AppInfoHelper", "com.pp.sdk.foundation.network.PPNetWorkReceiver",
			"com.pp.sdk.ui.inform.BottomOverlay", "com.pp.sdk.ui.inform.PPHomeKeyReceiver",
			"com.pp.sdk.stat.report.ClickLogReporter" };

	private SdkTestSupport() {
	}

	public static void reset() throws Exception {
		// lets the background threads of the previous test (binding, downloads) end first
		Thread.sleep(300);
		for (String name : SINGLETONS) {
			for (Field f : Class.forName(name).getDeclaredFields()) {
				int m = f.getModifiers();
				if (!Modifier.isStatic(m) || f.getType().isPrimitive() || f.getType() == String.class) {
					continue;
				}
				f.setAccessible(true);
				if (Modifier.isFinal(m)) {
					if (f.get(null) instanceof Collection) {
						((Collection<?>) f.get(null)).clear();
					}
				} else if (!f.getName().equals("listeners")) {
					f.set(null, null);
				}
			}
		}
		com.pp.sdk.common.SdkConfig.mode = -1;
		com.pp.sdk.common.SdkConfig.serverUrl = null;
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MainThreadHelper.setAppContext(RuntimeEnvironment.getApplication());
	}

	/** reset and provideDownloadService, then the server replacement on a free port with the app pointed at it. */
	public static AppServer startStore() throws Exception {
		reset();
		provideDownloadService();
		AppServer server = new AppServer();
		server.start(0);
		Application app = RuntimeEnvironment.getApplication();
		ServerUrls.saveUrl(app, server.baseUrl());
		// the Lua library downloads as in the app's tests
		AccountTestSupport.runDownloadService(app);
		return server;
	}

	/** A page of the server in the app's web screen, as WebActivity.start opens it. */
	public static WebView openPage(AppServer server) {
		Application app = RuntimeEnvironment.getApplication();
		WebActivity.start(app, server.baseUrl() + "h5/agreement/service.html", "服务协议");
		return (WebView) Robolectric.buildActivity(WebActivity.class, shadowOf(app).getNextStartedActivity()).setup()
				.get().findViewById(R.id.web_view);
	}

	/** The store as a page's gopage://download link opens it. */
	public static ActivityController<TheActivity> openStore(AppServer server) {
		WebView web = openPage(server);
		shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "gopage://download");
		return Robolectric.buildActivity(TheActivity.class,
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
	}

	/** The app items the screen shows. */
	public static List<TaskItemView> items(View view) {
		List<TaskItemView> items = new ArrayList<>();
		if (view instanceof TaskItemView) {
			items.add((TaskItemView) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				items.addAll(items(((ViewGroup) view).getChildAt(i)));
			}
		}
		return items;
	}

	/** The intent a tap on the SDK's download notification starts, or null while there is none. */
	public static Intent notificationIntent() {
		Application app = RuntimeEnvironment.getApplication();
		Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(-4);
		return n == null ? null : shadowOf(n.contentIntent).getSavedIntent();
	}

	/** Creates the download service and lets bindService hand out its binder. */
	public static void provideDownloadService() {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = new Intent(app, RPPDBindService.class);
		RPPDBindService service = Robolectric.setupService(RPPDBindService.class);
		IBinder binder = service.onBind(intent);
		shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent,
				new ComponentName(app, RPPDBindService.class), binder);
	}

	/**
	 * Runs the main looper one due task at a time (moving its clock on by 5 ms when nothing is due)
	 * until the condition holds, so the condition sees every state the screen passes through.
	 */
	public static void waitFor(Callable<Boolean> condition, long timeoutMs) throws Exception {
		long end = System.currentTimeMillis() + timeoutMs;
		ShadowLooper looper = shadowOf(Looper.getMainLooper());
		while (!condition.call()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not reached in " + timeoutMs + " ms");
			}
			long next = looper.getNextScheduledTaskTime().toMillis();
			if (next != 0 && next <= SystemClock.uptimeMillis()) {
				looper.runOneTask();
			} else {
				Thread.sleep(2);
				looper.idleFor(Duration.ofMillis(5));
			}
		}
		looper.idleFor(Duration.ofMillis(300));
	}
}
