package com.pp.sdk.ui.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInstaller;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.pelnora.server.AppServer;
import com.pelnora.server.PpSdkRoutes;
import com.pp.sdk.SdkTestSupport;
import com.pp.sdk.ajs.WebDownloadHandler;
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
 * The download manager screen (TheActivity, target 0) with downloads started the way the web page
 * starts them, served by the SDK routes of the server replacement.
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

	private ListView openDownloadList() {
		TheActivity activity = Robolectric.buildActivity(TheActivity.class,
				new Intent(app, TheActivity.class).putExtra("target", 0)).setup().get();
		return ((DefaultFragment) activity.getFragmentManager().findFragmentByTag("fg_default")).getListView();
	}

	/** The web page's "download" call for an app of the store. */
	private void downloadFromWebPage(int appId) {
		Bundle bundle = new Bundle();
		bundle.putInt("appId", appId);
		bundle.putByte("resourceType", (byte) 0);
		new WebDownloadHandler(app, null).getHandler().obtainMessage(1, bundle).sendToTarget();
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
		ListView list = openDownloadList();
		// downloads are held until the task shows in the list, then let run
		RPPDServiceManager.getInstance().setDMaxTask(0);
		downloadFromWebPage(101);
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
	public void missingFileShowsErrorState() throws Exception {
		store.addApp(102, 9002, 0, "缺失", "com.demo.missing", 1, "1.0", "missing.apk");
		ListView list = openDownloadList();

		downloadFromWebPage(102);
		SdkTestSupport.waitFor(() -> item(list) != null && item(list).getDTaskInfo() != null
				&& item(list).getDTaskInfo().isError(), 20000);

		DownloadItemView item = item(list);
		assertEquals("下载资源不存在", item.getStatusView().getText().toString());
		assertEquals("删除", item.actionButton.getText().toString());
	}
}
