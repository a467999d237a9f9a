package com.pp.sdk.downloader.core;

import com.pp.sdk.downloader.db.DatabaseHelper;
import com.pp.sdk.downloader.info.RPPDTaskInfo;
import com.pp.sdk.main.MainThreadHelper;

import java.util.List;

/**
 * 从数据库读出保存的任务. 读库在后台线程, 回调在主线程
 */
public class NetworkMonitor {
	private static NetworkMonitor instance;
	private boolean loaded;

	public static NetworkMonitor getInstance() {
		if (instance == null) {
			synchronized (NetworkMonitor.class) {
				if (instance == null) {
					instance = new NetworkMonitor();
				}
			}
		}
		return instance;
	}

	/** 第一次读库完成后为true */
	public boolean isLoaded() {
		return loaded;
	}

	public void loadTasks(final Listener listener) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final List<RPPDTaskInfo> tasks = DatabaseHelper.getInstance(MainThreadHelper.getAppContext()).queryTasks();
				MainThreadHelper.postToMain(new Runnable() {
					@Override
					public void run() {
						loaded = true;
						listener.onTasksLoaded(tasks);
					}
				});
			}
		}, "rppd-load").start();
	}
}
