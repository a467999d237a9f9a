package com.pp.sdk.foundation.unpack;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.pm.PackageInstaller;
import android.os.Environment;
import android.view.View;

import com.pelnora.server.AppServer;
import com.pelnora.server.PpSdkRoutes;
import com.pp.sdk.SdkTestSupport;
import com.pp.sdk.downloader.manager.RPPDTaskInfoManager;
import com.pp.sdk.main.TheActivity;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UnpackTest {
	private AppServer server;

	@Before
	public void setUp() throws Exception {
		server = SdkTestSupport.startStore();
	}

	@After
	public void tearDown() {
		server.stop();
	}

	private static void put(ZipArchiveOutputStream zip, String name, byte[] data) throws Exception {
		zip.putArchiveEntry(new ZipArchiveEntry(name));
		zip.write(data);
		zip.closeArchiveEntry();
	}

	/**
	 * A data package (GBK names) downloaded in the store is unpacked into storage from the download
	 * list, its apk named after the zip and installed.
	 */
	@Test
	public void downloadedDataPackageIsUnpacked() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipArchiveOutputStream zip = new ZipArchiveOutputStream(bytes);
		zip.setEncoding("GBK");
		put(zip, "Android/obb/com.game.demo/数据.obb", "level data".getBytes(StandardCharsets.UTF_8));
		put(zip, "游戏.apk", new byte[] { 'P', 'K', 3, 4 });
		zip.close();
		PpSdkRoutes.Store store = PpSdkRoutes.store(server);
		store.addApp(104, 9004, 2, "数据包", "com.game.demo", 3, "1.0", "demo.zip");
		store.putFile("demo.zip", bytes.toByteArray());
		// free space on the device's storage
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 1000, 1000);
		View screen = SdkTestSupport.openStore(server).get().getWindow().getDecorView();
		SdkTestSupport.waitFor(() -> !SdkTestSupport.items(screen).isEmpty(), 20000);
		SdkTestSupport.items(screen).get(0).actionButton.performClick();

		// the download list from the notification: the downloaded package's "unpack"
		SdkTestSupport.waitFor(() -> SdkTestSupport.notificationIntent() != null, 20000);
		View list = Robolectric.buildActivity(TheActivity.class, SdkTestSupport.notificationIntent()).setup().get()
				.getWindow().getDecorView();
		SdkTestSupport.waitFor(() -> !SdkTestSupport.items(list).isEmpty()
				&& "解压".contentEquals(SdkTestSupport.items(list).get(0).actionButton.getText()), 20000);
		File zipFile = new File(RPPDTaskInfoManager.getInstance().getCompletedDTasks(0).get(0).getLocalPath());
		SdkTestSupport.items(list).get(0).actionButton.performClick();
		File obb = new File(Environment.getExternalStorageDirectory(), "Android/obb/com.game.demo/数据.obb");
		PackageInstaller installer = RuntimeEnvironment.getApplication().getPackageManager().getPackageInstaller();
		SdkTestSupport.waitFor(() -> !installer.getAllSessions().isEmpty(), 20000);

		assertEquals("level data", new String(Files.readAllBytes(obb.toPath()), StandardCharsets.UTF_8));
		File apk = new File(zipFile.getParent(), zipFile.getName().replace(".zip", ".apk"));
		assertArrayEquals(new byte[] { 'P', 'K', 3, 4 }, Files.readAllBytes(apk.toPath()));
		assertTrue(UnpackManager.getInstance().isCachedValid("com.game.demo"));
		assertEquals("com.game.demo", installer.getAllSessions().get(0).getAppPackageName());
	}
}
