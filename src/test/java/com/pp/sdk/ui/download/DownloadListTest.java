package com.pp.sdk.ui.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInstaller;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.pelnora.server.AppServer;
import com.pelnora.server.PpSdkRoutes;
import com.pp.sdk.SdkTestSupport;
import com.pp.sdk.ajs.JsDownloadInterface;
import com.pp.sdk.downloader.manager.RPPDServiceManager;
import com.pp.sdk.main.TheActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The download manager screen (TheActivity, target 0) as the download notification opens it, with
 * downloads started in the store (a page's gopage://download) and by a page's script through the
 * bridge, served by the SDK routes of the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class DownloadListTest {
	private AppServer server;
	private PpSdkRoutes.Store store;
	private Application app;

	@Before
	public void setUp() throws Exception {
		server = SdkTestSupport.startStore();
		app = RuntimeEnvironment.getApplication();
		store = PpSdkRoutes.store(server);
	}

	@After
	public void tearDown() {
		server.stop();
	}

	/** A tap on the download notification, once it shows. */
	private ListView openDownloadListFromNotification() throws Exception {
		SdkTestSupport.waitFor(() -> SdkTestSupport.notificationIntent() != null, 20000);
		TheActivity activity = Robolectric.buildActivity(TheActivity.class, SdkTestSupport.notificationIntent()).setup().get();
		return ((DefaultFragment) activity.getFragmentManager().findFragmentByTag("fg_default")).getListView();
	}

	private static DownloadItemView item(ListView list) {
		for (int i = 0; i < list.getChildCount(); i++) {
			if (list.getChildAt(i) instanceof DownloadItemView) {
				return (DownloadItemView) list.getChildAt(i);
			}
		}
		return null;
	}

	@Test
	public void downloadShowsProgressInListThenGoesToInstaller() throws Exception {
		store.addApp(101, 9001, 0, "演示", "com.demo.app", 5, "1.5", "demo.apk");
		store.putFile("demo.apk", new byte[300 * 1024]);
		View screen = SdkTestSupport.openStore(server).get().getWindow().getDecorView();
		SdkTestSupport.waitFor(() -> !SdkTestSupport.items(screen).isEmpty(), 20000);
		// downloads are held until the task shows in the list, then let run
		RPPDServiceManager.getInstance().setDMaxTask(0);
		SdkTestSupport.items(screen).get(0).actionButton.performClick();
		ListView list = openDownloadListFromNotification();
		SdkTestSupport.waitFor(() -> item(list) != null, 20000);
		assertEquals("等待下载", item(list).getStatusView().getText().toString());
		// the values the row's progress bar shows while it is visible
		DownloadItemView row = item(list);
		boolean[] sawProgress = new boolean[1];
		row.getProgressView().setOnProgressTextViewListener((view, percent) -> {
			if (view.getVisibility() == View.VISIBLE && percent > 0) {
				sawProgress[0] = true;
			}
			row.onProgressTextChanged(view, percent);
		});
		RPPDServiceManager.getInstance().setDMaxTask(2);

		SdkTestSupport.waitFor(() -> !app.getPackageManager().getPackageInstaller().getAllSessions().isEmpty(), 20000);

		assertTrue("progress bar shown while downloading", sawProgress[0]);
		List<PackageInstaller.SessionInfo> sessions = app.getPackageManager().getPackageInstaller().getAllSessions();
		assertEquals("com.demo.app", sessions.get(0).getAppPackageName());
		assertEquals("演示", item(list).nameView.getText().toString());
	}

	@Test
	public void pageScriptDownloadOfMissingFileShowsErrorState() throws Exception {
		store.addApp(102, 9002, 0, "缺失", "com.demo.missing", 1, "1.0", "missing.apk");
		WebView page = SdkTestSupport.openPage(server);

		// the page's script asks the app's bridge for the download
		((JsDownloadInterface) shadowOf(page).getJavascriptInterface("PPJsDownload")).downloadApp(102, (byte) 0, "缺失", 1);
		ListView list = openDownloadListFromNotification();
		SdkTestSupport.waitFor(() -> item(list) != null && item(list).getDTaskInfo() != null
				&& item(list).getDTaskInfo().isError(), 20000);

		DownloadItemView item = item(list);
		assertEquals("下载资源不存在", item.getStatusView().getText().toString());
		assertEquals("删除", item.actionButton.getText().toString());
	}
}
