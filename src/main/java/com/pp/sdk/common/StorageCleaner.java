package com.pp.sdk.common;

import android.content.Context;

import java.io.File;

/**
 * 启动时清理: 图标磁盘缓存中超过7天的文件
 */
public class StorageCleaner {
	private static final long MAX_AGE = 7L * 24 * 3600 * 1000;

	public static void clean(Context context) {
		File dir = new File(context.getCacheDir(), "pp_image");
		File[] files = dir.listFiles();
		if (files == null) {
			return;
		}
		long now = System.currentTimeMillis();
		for (File file : files) {
			if (file.isFile() && now - file.lastModified() > MAX_AGE) {
				file.delete();
			}
		}
	}
}
