package com.pp.sdk.state;

import com.pp.sdk.bean.PPLocalAppBean;
import com.pp.sdk.downloader.info.RPPDTaskInfo;
import com.pp.sdk.downloader.listeners.RPPOnDTaskChangedListener;
import com.pp.sdk.downloader.listeners.RPPOnDTaskListener;
import com.pp.sdk.downloader.manager.RPPDTaskInfoManager;
import com.pp.sdk.foundation.pm.PackageChangeListener;
import com.pp.sdk.foundation.pm.PackageEvent;
import com.pp.sdk.foundation.pm.PackageMonitor;
import com.pp.sdk.foundation.pm.PackageStats;
import com.pp.sdk.foundation.unpack.UnpackListener;
import com.pp.sdk.foundation.unpack.UnpackManager;
import com.pp.sdk.foundation.util.FileUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 资源(应用)的按钮状态: 有未完成的下载任务时给出任务, 否则按下载结果、包管理任务和本地安装情况给出状态码:
 * 102下载 103更新 106打开 107安装 111解压 130解压中 131安装中 139准备中 140等待中.
 * 只在主线程使用
 */
public class ResStateManager implements RPPOnDTaskListener, RPPOnDTaskChangedListener, UnpackListener {
	private static ResStateManager instance;

	/** 资源状态的监听 */
	public interface OnResStateListener {
		/** 不带任务id的状态 */
		default void onStateChanged(int state) {
			applyResState(-1L, state);
		}

		void applyResState(long uniqueId, int state);

		void onUnzipProgress(long uniqueId, int progress);
	}

	/** 还要接收下载任务的监听 */
	public interface OnDTaskListener {
		void onTaskStateChanged(RPPDTaskInfo task);

		void onTaskProgress(RPPDTaskInfo task, float from, float to);
	}

	static class Entry {
		final long uniqueId;
		final String packageName;
		final int versionCode;
		final int resType;
		final OnResStateListener listener;

		Entry(long uniqueId, String packageName, int versionCode, int resType, OnResStateListener listener) {
			this.uniqueId = uniqueId;
			this.packageName = packageName;
			this.versionCode = versionCode;
			this.resType = resType;
			this.listener = listener;
		}
	}

	private final Map<Long, List<Entry>> entries = new HashMap<Long, List<Entry>>();

	private ResStateManager() {
		RPPDTaskInfoManager.getInstance().registerWholeDTaskChangedListener(this);
		RPPDTaskInfoManager.getInstance().registerDTaskListener(0, this);
		PackageMonitor.getInstance().addPackageChangeListener(new PackageChangeListener() {
			@Override
			public void onPackageChanged(PackageEvent event) {
				dispatchPackage(event.packageName);
			}

			@Override
			public void onPackageEvent(PackageEvent event, int kind) {
				dispatchPackage(event.packageName);
			}
		});
		UnpackManager.getInstance().addListener(this);
	}

	public static ResStateManager getInstance() {
		if (instance == null) {
			instance = new ResStateManager();
		}
		return instance;
	}

	/** 注册后立即收到当前状态 */
	public void register(long uniqueId, String packageName, int versionCode, int resType, OnResStateListener listener) {
		List<Entry> list = entries.get(uniqueId);
		if (list == null) {
			list = new ArrayList<Entry>(2);
			entries.put(uniqueId, list);
		}
		Entry entry = new Entry(uniqueId, packageName, versionCode, resType, listener);
		list.add(entry);
		dispatch(entry);
	}

	public static void unregister(Long uniqueId, OnResStateListener listener) {
		if (instance == null) {
			return;
		}
		List<Entry> list = instance.entries.get(uniqueId);
		if (list == null) {
			return;
		}
		for (int i = list.size() - 1; i >= 0; i--) {
			if (list.get(i).listener == listener) {
				list.remove(i);
			}
		}
		if (list.isEmpty()) {
			instance.entries.remove(uniqueId);
		}
	}

	private List<Entry> copyOf(long uniqueId) {
		List<Entry> list = entries.get(uniqueId);
		return list == null ? new ArrayList<Entry>() : new ArrayList<Entry>(list);
	}

	private void dispatchTask(long uniqueId) {
		for (Entry entry : copyOf(uniqueId)) {
			dispatch(entry);
		}
	}

	private void dispatchPackage(String packageName) {
		if (packageName == null) {
			return;
		}
		List<Entry> all = new ArrayList<Entry>();
		for (List<Entry> list : entries.values()) {
			all.addAll(list);
		}
		for (Entry entry : all) {
			if (packageName.equals(entry.packageName)) {
				dispatch(entry);
			}
		}
	}

	void dispatch(Entry entry) {
		RPPDTaskInfo task = RPPDTaskInfoManager.getInstance().getDTaskInfoByUniqueId(entry.uniqueId);
		PackageStats stats = PackageMonitor.getInstance().getPackageStats(entry.packageName);
		if (stats != null && stats.state != PackageStats.STATE_FAILED) {
			entry.listener.applyResState(entry.uniqueId, getPackageTaskState(stats));
			return;
		}
		if (task != null && task.getState() != 6) {
			if (entry.listener instanceof OnDTaskListener) {
				((OnDTaskListener) entry.listener).onTaskStateChanged(task);
			}
			if (!task.isCompleted()) {
				return;
			}
		}
		entry.listener.applyResState(entry.uniqueId, getResState(entry, task));
	}

	private static int getPackageTaskState(PackageStats stats) {
		switch (stats.state) {
		case PackageStats.STATE_WAITING:
			return 140;
		case PackageStats.STATE_RUNNING:
			return stats.type == PackageStats.TYPE_UNPACK ? 130 : 131;
		default:
			return 139;
		}
	}

	private static int getResState(Entry entry, RPPDTaskInfo task) {
		PPLocalAppBean local = PackageMonitor.getInstance().getLocalAppBean(entry.packageName);
		if (local != null && local.versionCode >= entry.versionCode) {
			return 106;
		}
		if (task != null && task.isCompleted()) {
			if (task.isApkFile() || FileUtil.exists(task.getRealLocalApkPath())) {
				return 107;
			}
			return 111;
		}
		return local == null ? 102 : 103;
	}

	@Override
	public boolean onDTaskAdded(RPPDTaskInfo task, int stateType) {
		dispatchTask(task.getUniqueId());
		return false;
	}

	@Override
	public boolean onDTaskCompleted(RPPDTaskInfo task) {
		return false;
	}

	@Override
	public boolean onDTaskDeleted(RPPDTaskInfo task, int deleteReason) {
		dispatchTask(task.getUniqueId());
		return false;
	}

	@Override
	public boolean onDTaskErrored(RPPDTaskInfo task) {
		return false;
	}

	@Override
	public boolean onDTaskListAdded(List<RPPDTaskInfo> added, List<RPPDTaskInfo> removed) {
		for (RPPDTaskInfo task : added) {
			dispatchTask(task.getUniqueId());
		}
		return false;
	}

	@Override
	public boolean onDTaskListDeleted(List<RPPDTaskInfo> tasks, int deleteReason) {
		for (RPPDTaskInfo task : tasks) {
			dispatchTask(task.getUniqueId());
		}
		return false;
	}

	@Override
	public void onDTaskInfoChanged(RPPDTaskInfo task) {
		if (!task.isCompleted()) {
			dispatchTask(task.getUniqueId());
		}
	}

	@Override
	public void onDTaskDSizeChanged(RPPDTaskInfo task, float oldProgress, float newProgress) {
		for (Entry entry : copyOf(task.getUniqueId())) {
			if (entry.listener instanceof OnDTaskListener) {
				((OnDTaskListener) entry.listener).onTaskProgress(task, oldProgress, newProgress);
			}
		}
	}

	@Override
	public void onDTaskStateChanged(RPPDTaskInfo task) {
		dispatchTask(task.getUniqueId());
	}

	@Override
	public boolean onProgress(long taskID, int progress) {
		for (Entry entry : copyOf(taskID)) {
			entry.listener.onUnzipProgress(taskID, progress);
		}
		return false;
	}

	@Override
	public boolean onSuccess(long taskID, String path) {
		return false;
	}

	@Override
	public boolean onFailure(long taskID, String path) {
		return false;
	}

	@Override
	public boolean onError(int code, String path, String newFilePath) {
		return false;
	}
}
