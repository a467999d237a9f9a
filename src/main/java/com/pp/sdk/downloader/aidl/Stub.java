package com.pp.sdk.downloader.aidl;

import android.os.RemoteException;

import com.pp.sdk.downloader.info.RPPDTaskInfo;
import com.pp.sdk.downloader.remote.IDownloadService;
import com.pp.sdk.downloader.remote.IRPPDCallback;

import java.util.List;

/**
 * The download service's binder: takes each IDownloadService call under the name the service
 * gives the matching operation.
 */
public abstract class Stub extends IDownloadService.Stub {

	public abstract void reloadTasks() throws RemoteException;

	public abstract void applyType(int type) throws RemoteException;

	public abstract void pauseAll() throws RemoteException;

	public abstract void addTasks(List<RPPDTaskInfo> tasks) throws RemoteException;

	public abstract void deleteTasks(List<RPPDTaskInfo> tasks) throws RemoteException;

	public abstract void deleteTask(long taskId, boolean backup) throws RemoteException;

	public abstract void addTask(RPPDTaskInfo task) throws RemoteException;

	public abstract void updateTask(RPPDTaskInfo task) throws RemoteException;

	public abstract void replaceTask(long taskId, RPPDTaskInfo newTask) throws RemoteException;

	public abstract void setTaskTag(long taskId, int tag) throws RemoteException;

	public abstract void setNetworkOptions(boolean wifi, boolean mobile, boolean flag) throws RemoteException;

	public abstract void setTaskStatus(long taskId, int taskStatus, boolean isTaskStatusSet) throws RemoteException;

	public abstract void setTasksTag(List<RPPDTaskInfo> tasks, int tag, boolean flag) throws RemoteException;

	public abstract void updateTaskUrls(List<RPPDTaskInfo> tasks, List<String> urls) throws RemoteException;

	public abstract void registerRecord(IRPPDCallback listener) throws RemoteException;

	public abstract void unregisterRecord(IRPPDCallback listener) throws RemoteException;

	@Override
	public final void createTask(RPPDTaskInfo info) throws RemoteException {
		addTask(info);
	}

	@Override
	public final void createBatchTask(List<RPPDTaskInfo> infos) throws RemoteException {
		addTasks(infos);
	}

	@Override
	public final void deleteTask(long uniqueId, int mode, boolean deleteFile) throws RemoteException {
		setTaskStatus(uniqueId, mode, deleteFile);
	}

	@Override
	public final void deleteBatchTask(List<RPPDTaskInfo> infos, int mode, boolean deleteFile) throws RemoteException {
		setTasksTag(infos, mode, deleteFile);
	}

	@Override
	public final void stopBatchTask(List<RPPDTaskInfo> infos) throws RemoteException {
		deleteTasks(infos);
	}

	@Override
	public final void stopAllRunningTasks() throws RemoteException {
		pauseAll();
	}

	@Override
	public final void restartNewTask(RPPDTaskInfo info) throws RemoteException {
		updateTask(info);
	}

	@Override
	public final void changeTaskSourceType(long uniqueId, int sourceType) throws RemoteException {
		setTaskTag(uniqueId, sourceType);
	}

	@Override
	public final void changeTaskScheduleType(long uniqueId, boolean outsideSchedule) throws RemoteException {
		deleteTask(uniqueId, outsideSchedule);
	}

	@Override
	public final void setMaxTask(int maxTaskCount) throws RemoteException {
		applyType(maxTaskCount);
	}

	@Override
	public final void setWifiOnly(boolean wifiOnly, boolean wifiOnlyNotified, boolean wifiOnlyResume) throws RemoteException {
		setNetworkOptions(wifiOnly, wifiOnlyNotified, wifiOnlyResume);
	}

	@Override
	public final void restoreTaskInfoList(List<RPPDTaskInfo> infos, List<String> tags) throws RemoteException {
		updateTaskUrls(infos, tags);
	}

	@Override
	public final void fetchTaskInfoList() throws RemoteException {
		reloadTasks();
	}

	@Override
	public final void registerTaskListener(IRPPDCallback callback) throws RemoteException {
		registerRecord(callback);
	}

	@Override
	public final void unregisterTaskListener(IRPPDCallback callback) throws RemoteException {
		unregisterRecord(callback);
	}
}
