package com.pp.sdk.foundation.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/**
 * 应用和安装包
 */
public class AppUtil {

	public static boolean isAppInstalled(Context context, String packageName) {
		return getPackageInfo(context, packageName) != null;
	}

	public static PackageInfo getPackageInfo(Context context, String packageName) {
		if (TextUtils.isEmpty(packageName)) {
			return null;
		}
		try {
			return context.getPackageManager().getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}

	/** 能解析出包信息的才是完整的apk */
	public static boolean isValidApk(Context context, String apkPath) {
		if (!FileUtil.exists(apkPath)) {
			return false;
		}
		try {
			return context.getPackageManager().getPackageArchiveInfo(apkPath, 0) != null;
		} catch (Exception e) {
			return false;
		}
	}

	/** 打开应用的启动页 */
	public static boolean launchApp(Context context, String packageName) {
		if (TextUtils.isEmpty(packageName)) {
			return false;
		}
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent == null) {
			return false;
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context.startActivity(intent);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
}
