package com.pp.sdk.foundation.unpack;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import com.pp.sdk.SdkTestSupport;
import com.pp.sdk.foundation.pm.PackageMonitor;
import com.pp.sdk.foundation.pm.PackageStats;

import org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class UnpackTest {

	@Before
	public void setUp() throws Exception {
		SdkTestSupport.reset();
	}

	private static void put(ZipArchiveOutputStream zip, String name, byte[] data) throws Exception {
		zip.putArchiveEntry(new ZipArchiveEntry(name));
		zip.write(data);
		zip.closeArchiveEntry();
	}

	/** A data package (GBK names) is unpacked into storage and its apk renamed after the zip. */
	@Test
	public void unpackTaskExtractsDataAndRenamesApk() throws Exception {
		File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "download");
		dir.mkdirs();
		File zipFile = new File(dir, "com.game.demo_3.zip");
		ZipArchiveOutputStream zip = new ZipArchiveOutputStream(zipFile);
		zip.setEncoding("GBK");
		put(zip, "Android/obb/com.game.demo/数据.obb", "level data".getBytes(StandardCharsets.UTF_8));
		put(zip, "游戏.apk", new byte[] { 'P', 'K', 3, 4 });
		zip.close();

		UnpackManager.getInstance().loadCachedPaths();
		PackageMonitor.getInstance().addTask(PackageStats.createUnpackTask(7L, "com.game.demo", "Demo", "1.0", 3,
				zipFile.getAbsolutePath(), false));
		SdkTestSupport.waitFor(() -> PackageMonitor.getInstance().getPackageStats("com.game.demo") == null, 10000);

		File root = Environment.getExternalStorageDirectory();
		File obb = new File(root, "Android/obb/com.game.demo/数据.obb");
		assertEquals("level data", new String(Files.readAllBytes(obb.toPath()), StandardCharsets.UTF_8));
		File apk = new File(dir, "com.game.demo_3.apk");
		assertArrayEquals(new byte[] { 'P', 'K', 3, 4 }, Files.readAllBytes(apk.toPath()));
		assertFalse(new File(root, "游戏.apk.tp").exists());
		assertTrue(UnpackManager.getInstance().isCachedValid("com.game.demo"));
	}
}
