package com.pp.sdk.downloader.remote;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pp.sdk.downloader.info.RPPDTaskInfo;

import java.util.List;

/**
 * 下载服务的远程接口(下载服务运行在 :download 进程)
 */
public interface IDownloadService extends IInterface {

	void createTask(RPPDTaskInfo info) throws RemoteException;

	void createBatchTask(List<RPPDTaskInfo> infos) throws RemoteException;

	void deleteTask(long uniqueId, int mode, boolean deleteFile) throws RemoteException;

	void deleteBatchTask(List<RPPDTaskInfo> infos, int mode, boolean deleteFile) throws RemoteException;

	void startTask(long uniqueId) throws RemoteException;

	void stopTask(long uniqueId) throws RemoteException;

	void stopBatchTask(List<RPPDTaskInfo> infos) throws RemoteException;

	void stopAllRunningTasks() throws RemoteException;

	void restartTask(long uniqueId) throws RemoteException;

	void restartNewTask(RPPDTaskInfo info) throws RemoteException;

	void changeTaskSourceType(long uniqueId, int sourceType) throws RemoteException;

	void changeTaskScheduleType(long uniqueId, boolean outsideSchedule) throws RemoteException;

	void setMaxTask(int maxTaskCount) throws RemoteException;

	void setWifiOnly(boolean wifiOnly, boolean wifiOnlyNotified, boolean wifiOnlyResume) throws RemoteException;

	void restoreTaskInfoList(List<RPPDTaskInfo> infos, List<String> tags) throws RemoteException;

	void fetchTaskInfoList() throws RemoteException;

	void registerTaskListener(IRPPDCallback callback) throws RemoteException;

	void unregisterTaskListener(IRPPDCallback callback) throws RemoteException;

	/**
	 * 服务端的Binder. 调用方通过asInterface取得接口: 同进程直接返回服务对象, 跨进程返回Proxy.
	 */
	public static abstract class Stub extends Binder implements IDownloadService {
		static final String DESCRIPTOR = "com.pp.sdk.downloader.remote.IDownloadService";

		static final int TRANSACTION_createTask = IBinder.FIRST_CALL_TRANSACTION;
		static final int TRANSACTION_createBatchTask = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_deleteTask = IBinder.FIRST_CALL_TRANSACTION + 2;
		static final int TRANSACTION_deleteBatchTask = IBinder.FIRST_CALL_TRANSACTION + 3;
		static final int TRANSACTION_startTask = IBinder.FIRST_CALL_TRANSACTION + 4;
		static final int TRANSACTION_stopTask = IBinder.FIRST_CALL_TRANSACTION + 5;
		static final int TRANSACTION_stopBatchTask = IBinder.FIRST_CALL_TRANSACTION + 6;
		static final int TRANSACTION_stopAllRunningTasks = IBinder.FIRST_CALL_TRANSACTION + 7;
		static final int TRANSACTION_restartTask = IBinder.FIRST_CALL_TRANSACTION + 8;
		static final int TRANSACTION_restartNewTask = IBinder.FIRST_CALL_TRANSACTION + 9;
		static final int TRANSACTION_changeTaskSourceType = IBinder.FIRST_CALL_TRANSACTION + 10;
		static final int TRANSACTION_changeTaskScheduleType = IBinder.FIRST_CALL_TRANSACTION + 11;
		static final int TRANSACTION_setMaxTask = IBinder.FIRST_CALL_TRANSACTION + 12;
		static final int TRANSACTION_setWifiOnly = IBinder.FIRST_CALL_TRANSACTION + 13;
		static final int TRANSACTION_restoreTaskInfoList = IBinder.FIRST_CALL_TRANSACTION + 14;
		static final int TRANSACTION_fetchTaskInfoList = IBinder.FIRST_CALL_TRANSACTION + 15;
		static final int TRANSACTION_registerTaskListener = IBinder.FIRST_CALL_TRANSACTION + 16;
		static final int TRANSACTION_unregisterTaskListener = IBinder.FIRST_CALL_TRANSACTION + 17;

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IDownloadService asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface local = obj.queryLocalInterface(DESCRIPTOR);
			if (local instanceof IDownloadService) {
				return (IDownloadService) local;
			}
			return new Proxy(obj);
		}

		@Override
		public IBinder asBinder() {
			return this;
		}

		@Override
		protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			if (code == INTERFACE_TRANSACTION) {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			if (code < TRANSACTION_createTask || code > TRANSACTION_unregisterTaskListener) {
				return super.onTransact(code, data, reply, flags);
			}
			data.enforceInterface(DESCRIPTOR);
			switch (code) {
			case TRANSACTION_createTask:
				createTask(readInfo(data));
				break;
			case TRANSACTION_createBatchTask:
				createBatchTask(data.createTypedArrayList(RPPDTaskInfo.CREATOR));
				break;
			case TRANSACTION_deleteTask:
				deleteTask(data.readLong(), data.readInt(), data.readInt() != 0);
				break;
			case TRANSACTION_deleteBatchTask:
				deleteBatchTask(data.createTypedArrayList(RPPDTaskInfo.CREATOR), data.readInt(), data.readInt() != 0);
				break;
			case TRANSACTION_startTask:
				startTask(data.readLong());
				break;
			case TRANSACTION_stopTask:
				stopTask(data.readLong());
				break;
			case TRANSACTION_stopBatchTask:
				stopBatchTask(data.createTypedArrayList(RPPDTaskInfo.CREATOR));
				break;
			case TRANSACTION_stopAllRunningTasks:
				stopAllRunningTasks();
				break;
			case TRANSACTION_restartTask:
				restartTask(data.readLong());
				break;
			case TRANSACTION_restartNewTask:
				restartNewTask(readInfo(data));
				break;
			case TRANSACTION_changeTaskSourceType:
				changeTaskSourceType(data.readLong(), data.readInt());
				break;
			case TRANSACTION_changeTaskScheduleType:
				changeTaskScheduleType(data.readLong(), data.readInt() != 0);
				break;
			case TRANSACTION_setMaxTask:
				setMaxTask(data.readInt());
				break;
			case TRANSACTION_setWifiOnly:
				setWifiOnly(data.readInt() != 0, data.readInt() != 0, data.readInt() != 0);
				break;
			case TRANSACTION_restoreTaskInfoList:
				restoreTaskInfoList(data.createTypedArrayList(RPPDTaskInfo.CREATOR), data.createStringArrayList());
				break;
			case TRANSACTION_fetchTaskInfoList:
				fetchTaskInfoList();
				break;
			case TRANSACTION_registerTaskListener:
				registerTaskListener(IRPPDCallback.Stub.asInterface(data.readStrongBinder()));
				break;
			case TRANSACTION_unregisterTaskListener:
				unregisterTaskListener(IRPPDCallback.Stub.asInterface(data.readStrongBinder()));
				break;
			}
			reply.writeNoException();
			return true;
		}

		static RPPDTaskInfo readInfo(Parcel data) {
			return data.readInt() != 0 ? RPPDTaskInfo.CREATOR.createFromParcel(data) : null;
		}

		static void writeInfo(Parcel data, RPPDTaskInfo info) {
			if (info != null) {
				data.writeInt(1);
				info.writeToParcel(data, 0);
			} else {
				data.writeInt(0);
			}
		}

		private static class Proxy implements IDownloadService {
			private final IBinder remote;

			Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return remote;
			}

			private void call(int code, Parcel data) throws RemoteException {
				Parcel reply = Parcel.obtain();
				try {
					remote.transact(code, data, reply, 0);
					reply.readException();
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			private Parcel begin() {
				Parcel data = Parcel.obtain();
				data.writeInterfaceToken(DESCRIPTOR);
				return data;
			}

			@Override
			public void createTask(RPPDTaskInfo info) throws RemoteException {
				Parcel data = begin();
				writeInfo(data, info);
				call(TRANSACTION_createTask, data);
			}

			@Override
			public void createBatchTask(List<RPPDTaskInfo> infos) throws RemoteException {
				Parcel data = begin();
				data.writeTypedList(infos);
				call(TRANSACTION_createBatchTask, data);
			}

			@Override
			public void deleteTask(long uniqueId, int mode, boolean deleteFile) throws RemoteException {
				Parcel data = begin();
				data.writeLong(uniqueId);
				data.writeInt(mode);
				data.writeInt(deleteFile ? 1 : 0);
				call(TRANSACTION_deleteTask, data);
			}

			@Override
			public void deleteBatchTask(List<RPPDTaskInfo> infos, int mode, boolean deleteFile) throws RemoteException {
				Parcel data = begin();
				data.writeTypedList(infos);
				data.writeInt(mode);
				data.writeInt(deleteFile ? 1 : 0);
				call(TRANSACTION_deleteBatchTask, data);
			}

			@Override
			public void startTask(long uniqueId) throws RemoteException {
				Parcel data = begin();
				data.writeLong(uniqueId);
				call(TRANSACTION_startTask, data);
			}

			@Override
			public void stopTask(long uniqueId) throws RemoteException {
				Parcel data = begin();
				data.writeLong(uniqueId);
				call(TRANSACTION_stopTask, data);
			}

			@Override
			public void stopBatchTask(List<RPPDTaskInfo> infos) throws RemoteException {
				Parcel data = begin();
				data.writeTypedList(infos);
				call(TRANSACTION_stopBatchTask, data);
			}

			@Override
			public void stopAllRunningTasks() throws RemoteException {
				call(TRANSACTION_stopAllRunningTasks, begin());
			}

			@Override
			public void restartTask(long uniqueId) throws RemoteException {
				Parcel data = begin();
				data.writeLong(uniqueId);
				call(TRANSACTION_restartTask, data);
			}

			@Override
			public void restartNewTask(RPPDTaskInfo info) throws RemoteException {
				Parcel data = begin();
				writeInfo(data, info);
				call(TRANSACTION_restartNewTask, data);
			}

			@Override
			public void changeTaskSourceType(long uniqueId, int sourceType) throws RemoteException {
				Parcel data = begin();
				data.writeLong(uniqueId);
				data.writeInt(sourceType);
				call(TRANSACTION_changeTaskSourceType, data);
			}

			@Override
			public void changeTaskScheduleType(long uniqueId, boolean outsideSchedule) throws RemoteException {
				Parcel data = begin();
				data.writeLong(uniqueId);
				data.writeInt(outsideSchedule ? 1 : 0);
				call(TRANSACTION_changeTaskScheduleType, data);
			}

			@Override
			public void setMaxTask(int maxTaskCount) throws RemoteException {
				Parcel data = begin();
				data.writeInt(maxTaskCount);
				call(TRANSACTION_setMaxTask, data);
			}

			@Override
			public void setWifiOnly(boolean wifiOnly, boolean wifiOnlyNotified, boolean wifiOnlyResume) throws RemoteException {
				Parcel data = begin();
				data.writeInt(wifiOnly ? 1 : 0);
				data.writeInt(wifiOnlyNotified ? 1 : 0);
				data.writeInt(wifiOnlyResume ? 1 : 0);
				call(TRANSACTION_setWifiOnly, data);
			}

			@Override
			public void restoreTaskInfoList(List<RPPDTaskInfo> infos, List<String> tags) throws RemoteException {
				Parcel data = begin();
				data.writeTypedList(infos);
				data.writeStringList(tags);
				call(TRANSACTION_restoreTaskInfoList, data);
			}

			@Override
			public void fetchTaskInfoList() throws RemoteException {
				call(TRANSACTION_fetchTaskInfoList, begin());
			}

			@Override
			public void registerTaskListener(IRPPDCallback callback) throws RemoteException {
				Parcel data = begin();
				data.writeStrongBinder(callback != null ? callback.asBinder() : null);
				call(TRANSACTION_registerTaskListener, data);
			}

			@Override
			public void unregisterTaskListener(IRPPDCallback callback) throws RemoteException {
				Parcel data = begin();
				data.writeStrongBinder(callback != null ? callback.asBinder() : null);
				call(TRANSACTION_unregisterTaskListener, data);
			}
		}
	}
}
