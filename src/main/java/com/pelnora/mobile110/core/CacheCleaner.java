/*
 * Empties the app's cache, external cache, files and app directories, and adds up their sizes. The
 * deletion walks directories recursively but deletes only files, so the directory tree itself is
 * left in place. clearAll and getCacheSize cover the same four locations.
 */
package com.pelnora.mobile110.core;

import android.content.Context;
import android.os.Environment;

import com.pelnora.util.FileUtils;

import java.io.File;

public class CacheCleaner {

    public static void clearCache(Context context) {
        deleteRecursively(context.getCacheDir());
    }

    /**
     * Does nothing for a null path, a missing path or a plain file. Subdirectories are recursed
     * into but are not deleted themselves.
     */
    private static void deleteRecursively(File file) {
        if (file != null && file.exists() && file.isDirectory()) {
            for (File child : file.listFiles()) {
                if (child.isFile()) {
                    child.delete();
                } else if (file.exists()) {
                    if (child.isDirectory()) {
                        deleteRecursively(child);
                    }
                }
            }
        }
    }

    public static void clearDir(String path) {
        File file = new File(path);
        deleteRecursively(file);
    }

    public static void clearFilesDir(Context context) {
        deleteRecursively(context.getFilesDir());
    }

    public static void clearExternalCache(Context context) {
        // External cache is cleared only while storage is mounted, because getExternalCacheDir can
        // return null otherwise.
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            deleteRecursively(context.getExternalCacheDir());
        }
    }

    public static void clearAll(Context context) {
        // Order of the four steps does not matter; each location is handled independently.
        clearCache(context);
        clearExternalCache(context);
        clearFilesDir(context);
        clearDir(FileUtils.getAppDirectory());
    }
    /**
     * Sums folder sizes for the locations clearAll empties. A null internal directory or unmounted
     * external storage adds nothing to the total.
     */
    public static long getCacheSize(Context context) {
        long totalSize = 0;
        File cacheDir = context.getCacheDir();
        if (cacheDir != null) {
            totalSize = FileUtils.getFolderSize(cacheDir);

        }
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            File externalCacheDir = context.getExternalCacheDir();
            if (externalCacheDir != null) {
                totalSize += FileUtils.getFolderSize(externalCacheDir);
            }
        }
        File filesDir = context.getFilesDir();
        if (filesDir != null) {
            totalSize += FileUtils.getFolderSize(filesDir);
        }
        totalSize += FileUtils.getFolderSize(new File(FileUtils.getAppDirectory()));
        return totalSize;
    }
}
