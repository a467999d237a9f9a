package com.pp.sdk.foundation.info;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 接入应用的信息
 */
public class AppInfoHelper {
	private static AppInfoHelper instance;
	private final Context context;
	private String channel;

	private AppInfoHelper(Context context) {
		this.context = context.getApplicationContext();
	}

	public static AppInfoHelper getInstance(Context context) {
		if (instance == null) {
			synchronized (AppInfoHelper.class) {
				if (instance == null) {
					instance = new AppInfoHelper(context);
				}
			}
		}
		return instance;
	}

	/** manifest 中 meta-data "PP_CHANNEL" 的值, 没有时为空串 */
	public String getChannel() {
		if (channel == null) {
			channel = getMetaData("PP_CHANNEL");
		}
		return channel;
	}

	public String getMetaData(String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			Object value = info.metaData == null ? null : info.metaData.get(key);
			return value == null ? "" : String.valueOf(value);
		} catch (Exception e) {
			return "";
		}
	}
}
