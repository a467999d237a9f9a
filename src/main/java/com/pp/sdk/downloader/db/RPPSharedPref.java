package com.pp.sdk.downloader.db;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 下载设置, 下载进程写入, 调用进程读取
 */
public class RPPSharedPref {
	private static RPPSharedPref instance;
	private final SharedPreferences prefs;

	private RPPSharedPref(Context context) {
		// 两个进程共用这份设置
		prefs = context.getApplicationContext().getSharedPreferences("rpp_downloader", Context.MODE_MULTI_PROCESS);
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
		return prefs.getBoolean("wifi_only", false);
	}

	public void setWifiOnly(boolean wifiOnly, boolean notified, boolean resume) {
		prefs.edit().putBoolean("wifi_only", wifiOnly).putBoolean("wifi_only_notified", notified)
				.putBoolean("wifi_only_resume", resume).commit();
	}

	public int getMaxTask() {
		return prefs.getInt("max_task", 2);
	}

	public void setMaxTask(int maxTask) {
		prefs.edit().putInt("max_task", maxTask).commit();
	}
}
