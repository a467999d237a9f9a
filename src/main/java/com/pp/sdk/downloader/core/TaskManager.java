package com.pp.sdk.downloader.core;

import android.os.Bundle;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.pp.sdk.downloader.db.DatabaseHelper;
import com.pp.sdk.downloader.info.RPPDTaskInfo;
import com.pp.sdk.downloader.remote.IRPPDCallback;
import com.pp.sdk.downloader.tag.RPPDStateTag;
import com.pp.sdk.main.MainThreadHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 下载进程中的任务表和回调列表. 只在主线程访问. 发给回调的都是任务的副本, 调用方在同一进程时也不会改到这里的对象
 */
public class TaskManager implements RPPDStateTag {
	private static TaskManager instance;

	private final LinkedHashMap<Long, RPPDTaskInfo> tasks = new LinkedHashMap<Long, RPPDTaskInfo>();
	private final RemoteCallbackList<IRPPDCallback> records = new RemoteCallbackList<IRPPDCallback>();

	public static TaskManager getInstance() {
		if (instance == null) {
			synchronized (TaskManager.class) {
				if (instance == null) {
					instance = new TaskManager();
				}
			}
		}
		return instance;
	}

	public void registerRecord(IRPPDCallback record) {
		if (record != null) {
			records.register(record);
		}
	}

	public void unregisterRecord(IRPPDCallback record) {
		if (record != null) {
			records.unregister(record);
		}
	}

	/**
	 * 合并从数据库读出的任务, 然后把全部任务发给调用方. 上次进程退出时还在下载的任务恢复为暂停
	 */
	public void restoreTasks(List<RPPDTaskInfo> loaded) {
		for (RPPDTaskInfo info : loaded) {
			if (!tasks.containsKey(info.getUniqueId())) {
				if (info.isDownloading()) {
					info.setState(D_STATE_STOPPED);
					info.setSpeedValue(0);
				}
				info.setFlag(RPPDTaskInfo.FLAG_FIRST_COMPLETED, false);
				tasks.put(info.getUniqueId(), info);
			}
		}
		final List<RPPDTaskInfo> all = copies(getTasks());
		broadcast(new Call() {
			@Override
			public void call(IRPPDCallback record) throws RemoteException {
				record.onDTaskInfoListFetched(all, true);
			}
		});
	}

	RPPDTaskInfo get(long uniqueId) {
		return tasks.get(uniqueId);
	}

	List<RPPDTaskInfo> getTasks() {
		return new ArrayList<RPPDTaskInfo>(tasks.values());
	}

	void put(RPPDTaskInfo info) {
		tasks.put(info.getUniqueId(), info);
		save(info);
	}

	RPPDTaskInfo remove(long uniqueId) {
		RPPDTaskInfo info = tasks.remove(uniqueId);
		if (info != null) {
			DatabaseHelper.getInstance(MainThreadHelper.getAppContext()).deleteTask(uniqueId);
		}
		return info;
	}

	void save(RPPDTaskInfo info) {
		DatabaseHelper.getInstance(MainThreadHelper.getAppContext()).saveTask(info);
	}

	static List<RPPDTaskInfo> copies(List<RPPDTaskInfo> list) {
		List<RPPDTaskInfo> result = new ArrayList<RPPDTaskInfo>(list.size());
		for (RPPDTaskInfo info : list) {
			result.add(info.copy());
		}
		return result;
	}

	interface Call {
		void call(IRPPDCallback record) throws RemoteException;
	}

	void broadcast(Call call) {
		int n = records.beginBroadcast();
		try {
			for (int i = 0; i < n; i++) {
				try {
					call.call(records.getBroadcastItem(i));
				} catch (RemoteException e) {
					// 调用方进程已退出, RemoteCallbackList会自动移除
				}
			}
		} finally {
			records.finishBroadcast();
		}
	}

	void notifyAdded(RPPDTaskInfo info, final int stateType) {
		final RPPDTaskInfo copy = info.copy();
		broadcast(new Call() {
			@Override
			public void call(IRPPDCallback record) throws RemoteException {
				record.onDTaskAdded(copy, stateType);
			}
		});
	}

	void notifyListAdded(List<RPPDTaskInfo> added, List<RPPDTaskInfo> removed) {
		final List<RPPDTaskInfo> a = copies(added);
		final List<RPPDTaskInfo> r = copies(removed);
		broadcast(new Call() {
			@Override
			public void call(IRPPDCallback record) throws RemoteException {
				record.onDTaskListAdded(a, r);
			}
		});
	}

	void notifyInfoChanged(RPPDTaskInfo info) {
		final RPPDTaskInfo copy = info.copy();
		broadcast(new Call() {
			@Override
			public void call(IRPPDCallback record) throws RemoteException {
				record.onDTaskInfoChanged(copy);
			}
		});
	}

	void notifyStateChanged(RPPDTaskInfo info) {
		final RPPDTaskInfo copy = info.copy();
		broadcast(new Call() {
			@Override
			public void call(IRPPDCallback record) throws RemoteException {
				record.onDTaskStateChanged(copy);
			}
		});
	}

	void notifyDSizeChanged(RPPDTaskInfo info) {
		final RPPDTaskInfo copy = info.copy();
		broadcast(new Call() {
			@Override
			public void call(IRPPDCallback record) throws RemoteException {
				record.onDTaskDSizeChanged(copy);
			}
		});
	}

	void notifyDeleted(RPPDTaskInfo info, final int reason) {
		final RPPDTaskInfo copy = info.copy();
		broadcast(new Call() {
			@Override
			public void call(IRPPDCallback record) throws RemoteException {
				record.onDTaskDeleted(copy, reason);
			}
		});
	}

	void notifyListDeleted(List<RPPDTaskInfo> infos, final int reason) {
		final List<RPPDTaskInfo> list = copies(infos);
		broadcast(new Call() {
			@Override
			public void call(IRPPDCallback record) throws RemoteException {
				record.onDTaskListDeleted(list, reason);
			}
		});
	}

	void notifyEvent(final int event, final Bundle bundle) {
		broadcast(new Call() {
			@Override
			public void call(IRPPDCallback record) throws RemoteException {
				record.onDTaskEventDispatch(event, bundle);
			}
		});
	}
}
