package com.pelnora.mobile110.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings' "clear cache": the size shown, then every file gone while the folders stay. */
@RunWith(RobolectricTestRunner.class)
public class CacheCleanerTest {

    private static void write(File file, int bytes) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[bytes]);
        }
    }

    @Test
    public void clearAllEmptiesWhatGetCacheSizeCounts() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        long before = CacheCleaner.getCacheSize(app);
        write(new File(app.getCacheDir(), "img/a.jpg"), 1000);
        write(new File(app.getFilesDir(), "b.dat"), 500);
        assertEquals(before + 1500, CacheCleaner.getCacheSize(app));

        CacheCleaner.clearAll(app);
        assertEquals(0, CacheCleaner.getCacheSize(app));
        assertTrue(new File(app.getCacheDir(), "img").isDirectory());
    }
}
