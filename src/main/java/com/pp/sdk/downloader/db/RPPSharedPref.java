package com.pp.sdk.downloader.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 下载设置, 下载进程写入, 调用进程读取
 */
public class RPPSharedPref {
	private static RPPSharedPref instance;
	private final SharedPreferences prefs;
	private final Context appContext;

	private RPPSharedPref(Context context) {
		// 两个进程共用这份设置
		appContext = context.getApplicationContext();
		prefs = appContext.getSharedPreferences("rpp_downloader", Context.MODE_MULTI_PROCESS);
	}

	private SharedPreferences freshPrefs() {
		return appContext.getSharedPreferences("rpp_downloader", Context.MODE_MULTI_PROCESS);
	}

	public static RPPSharedPref getInstance(Context context) {
		if (instance == null) {
			synchronized (RPPSharedPref.class) {
				if (instance == null) {
					instance = new RPPSharedPref(context);
				}
			}
		}
		return instance;
	}

	public boolean isWifiOnly() {
		return freshPrefs().getBoolean("wifi_only", false);
	}

	public void setWifiOnly(boolean wifiOnly, boolean notified, boolean resume) {
		prefs.edit().putBoolean("wifi_only", wifiOnly).putBoolean("wifi_only_notified", notified)
				.putBoolean("wifi_only_resume", resume).commit();
	}

	public int getMaxTask() {
		return freshPrefs().getInt("max_task", 2);
	}

	public void setMaxTask(int maxTask) {
		prefs.edit().putInt("max_task", maxTask).commit();
	}
}
