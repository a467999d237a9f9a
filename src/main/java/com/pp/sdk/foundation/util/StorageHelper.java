package com.pp.sdk.foundation.util;

import android.os.Environment;
import android.os.StatFs;

/**
 * 外部存储
 */
public class StorageHelper {

	public static boolean isStorageAvailable() {
		return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
	}

	/** 外部存储的根目录, 不可用时为null */
	public static String getStorageDir() {
		return isStorageAvailable() ? Environment.getExternalStorageDirectory().getAbsolutePath() : null;
	}

	/**
	 * @return {可用字节数, 总字节数}, 读不到时都为0
	 */
	public static long[] getSpaceInfo(String path) {
		try {
			StatFs stat = new StatFs(path);
			return new long[] { stat.getAvailableBytes(), stat.getTotalBytes() };
		} catch (Exception e) {
			return new long[] { 0, 0 };
		}
	}
}
