package com.pp.sdk.downloader.remote;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pp.sdk.downloader.info.RPPDTaskInfo;

import java.util.List;

/**
 * 下载服务回调给调用进程的接口
 */
public interface IRPPDCallback extends IInterface {

	boolean onDTaskAdded(RPPDTaskInfo info, int stateType) throws RemoteException;

	boolean onDTaskInfoChanged(RPPDTaskInfo info) throws RemoteException;

	boolean onDTaskListDeleted(List<RPPDTaskInfo> infos, int deleteReason) throws RemoteException;

	boolean onDTaskInfoListFetched(List<RPPDTaskInfo> infos, boolean finished) throws RemoteException;

	boolean onDTaskDSizeChanged(RPPDTaskInfo info) throws RemoteException;

	boolean onDTaskDeleted(RPPDTaskInfo info, int deleteReason) throws RemoteException;

	boolean onDTaskStateChanged(RPPDTaskInfo info) throws RemoteException;

	boolean onDTaskListAdded(List<RPPDTaskInfo> added, List<RPPDTaskInfo> removed) throws RemoteException;

	boolean onDTaskEventDispatch(int eventType, Bundle bundle) throws RemoteException;

	public static abstract class Stub extends Binder implements IRPPDCallback {
		static final String DESCRIPTOR = "com.pp.sdk.downloader.remote.IRPPDCallback";

		static final int TRANSACTION_onDTaskAdded = IBinder.FIRST_CALL_TRANSACTION;
		static final int TRANSACTION_onDTaskInfoChanged = IBinder.FIRST_CALL_TRANSACTION + 1;
		static final int TRANSACTION_onDTaskListDeleted = IBinder.FIRST_CALL_TRANSACTION + 2;
		static final int TRANSACTION_onDTaskInfoListFetched = IBinder.FIRST_CALL_TRANSACTION + 3;
		static final int TRANSACTION_onDTaskDSizeChanged = IBinder.FIRST_CALL_TRANSACTION + 4;
		static final int TRANSACTION_onDTaskDeleted = IBinder.FIRST_CALL_TRANSACTION + 5;
		static final int TRANSACTION_onDTaskStateChanged = IBinder.FIRST_CALL_TRANSACTION + 6;
		static final int TRANSACTION_onDTaskListAdded = IBinder.FIRST_CALL_TRANSACTION + 7;
		static final int TRANSACTION_onDTaskEventDispatch = IBinder.FIRST_CALL_TRANSACTION + 8;

		public Stub() {
			attachInterface(this, DESCRIPTOR);
		}

		public static IRPPDCallback asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface local = obj.queryLocalInterface(DESCRIPTOR);
			if (local instanceof IRPPDCallback) {
				return (IRPPDCallback) local;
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
			if (code < TRANSACTION_onDTaskAdded || code > TRANSACTION_onDTaskEventDispatch) {
				return super.onTransact(code, data, reply, flags);
			}
			data.enforceInterface(DESCRIPTOR);
			boolean result = false;
			switch (code) {
			case TRANSACTION_onDTaskAdded:
				result = onDTaskAdded(IDownloadService.Stub.readInfo(data), data.readInt());
				break;
			case TRANSACTION_onDTaskInfoChanged:
				result = onDTaskInfoChanged(IDownloadService.Stub.readInfo(data));
				break;
			case TRANSACTION_onDTaskListDeleted:
				result = onDTaskListDeleted(data.createTypedArrayList(RPPDTaskInfo.CREATOR), data.readInt());
				break;
			case TRANSACTION_onDTaskInfoListFetched:
				result = onDTaskInfoListFetched(data.createTypedArrayList(RPPDTaskInfo.CREATOR), data.readInt() != 0);
				break;
			case TRANSACTION_onDTaskDSizeChanged:
				result = onDTaskDSizeChanged(IDownloadService.Stub.readInfo(data));
				break;
			case TRANSACTION_onDTaskDeleted:
				result = onDTaskDeleted(IDownloadService.Stub.readInfo(data), data.readInt());
				break;
			case TRANSACTION_onDTaskStateChanged:
				result = onDTaskStateChanged(IDownloadService.Stub.readInfo(data));
				break;
			case TRANSACTION_onDTaskListAdded:
				result = onDTaskListAdded(data.createTypedArrayList(RPPDTaskInfo.CREATOR),
						data.createTypedArrayList(RPPDTaskInfo.CREATOR));
				break;
			case TRANSACTION_onDTaskEventDispatch:
				result = onDTaskEventDispatch(data.readInt(), data.readBundle(RPPDTaskInfo.class.getClassLoader()));
				break;
			}
			reply.writeNoException();
			reply.writeInt(result ? 1 : 0);
			return true;
		}

		private static class Proxy implements IRPPDCallback {
			private final IBinder remote;

			Proxy(IBinder remote) {
				this.remote = remote;
			}

			@Override
			public IBinder asBinder() {
				return remote;
			}

			private Parcel begin() {
				Parcel data = Parcel.obtain();
				data.writeInterfaceToken(DESCRIPTOR);
				return data;
			}

			private boolean call(int code, Parcel data) throws RemoteException {
				Parcel reply = Parcel.obtain();
				try {
					remote.transact(code, data, reply, 0);
					reply.readException();
					return reply.readInt() != 0;
				} finally {
					reply.recycle();
					data.recycle();
				}
			}

			@Override
			public boolean onDTaskAdded(RPPDTaskInfo info, int stateType) throws RemoteException {
				Parcel data = begin();
				IDownloadService.Stub.writeInfo(data, info);
				data.writeInt(stateType);
				return call(TRANSACTION_onDTaskAdded, data);
			}

			@Override
			public boolean onDTaskInfoChanged(RPPDTaskInfo info) throws RemoteException {
				Parcel data = begin();
				IDownloadService.Stub.writeInfo(data, info);
				return call(TRANSACTION_onDTaskInfoChanged, data);
			}

			@Override
			public boolean onDTaskListDeleted(List<RPPDTaskInfo> infos, int deleteReason) throws RemoteException {
				Parcel data = begin();
				data.writeTypedList(infos);
				data.writeInt(deleteReason);
				return call(TRANSACTION_onDTaskListDeleted, data);
			}

			@Override
			public boolean onDTaskInfoListFetched(List<RPPDTaskInfo> infos, boolean finished) throws RemoteException {
				Parcel data = begin();
				data.writeTypedList(infos);
				data.writeInt(finished ? 1 : 0);
				return call(TRANSACTION_onDTaskInfoListFetched, data);
			}

			@Override
			public boolean onDTaskDSizeChanged(RPPDTaskInfo info) throws RemoteException {
				Parcel data = begin();
				IDownloadService.Stub.writeInfo(data, info);
				return call(TRANSACTION_onDTaskDSizeChanged, data);
			}

			@Override
			public boolean onDTaskDeleted(RPPDTaskInfo info, int deleteReason) throws RemoteException {
				Parcel data = begin();
				IDownloadService.Stub.writeInfo(data, info);
				data.writeInt(deleteReason);
				return call(TRANSACTION_onDTaskDeleted, data);
			}

			@Override
			public boolean onDTaskStateChanged(RPPDTaskInfo info) throws RemoteException {
				Parcel data = begin();
				IDownloadService.Stub.writeInfo(data, info);
				return call(TRANSACTION_onDTaskStateChanged, data);
			}

			@Override
			public boolean onDTaskListAdded(List<RPPDTaskInfo> added, List<RPPDTaskInfo> removed) throws RemoteException {
				Parcel data = begin();
				data.writeTypedList(added);
				data.writeTypedList(removed);
				return call(TRANSACTION_onDTaskListAdded, data);
			}

			@Override
			public boolean onDTaskEventDispatch(int eventType, Bundle bundle) throws RemoteException {
				Parcel data = begin();
				data.writeInt(eventType);
				data.writeBundle(bundle);
				return call(TRANSACTION_onDTaskEventDispatch, data);
			}
		}
	}
}
