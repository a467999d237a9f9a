package com.pp.sdk.downloader.remote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.pp.sdk.downloader.aidl.Stub;
import com.pp.sdk.downloader.info.RPPDTaskInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Calls to the download service as they cross into its :download process: through the Proxy and
 * the Parcel, onto the service's own names.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteCallTest {
	private final List<String> calls = new ArrayList<>();

	/** The service's binder as another process sees it: no local interface, only transact. */
	private IDownloadService remote(final IDownloadService.Stub service) {
		return IDownloadService.Stub.asInterface(new Binder() {
			@Override
			public IInterface queryLocalInterface(String descriptor) {
				return null;
			}

			@Override
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
				return service.onTransact(code, data, reply, flags);
			}
		});
	}

	private static RPPDTaskInfo task(long id, String url) {
		RPPDTaskInfo info = RPPDTaskInfo.createDTaskInfo();
		info.setUniqueId(id);
		info.setDUrl(url);
		info.setVersionCode(7);
		info.getBundle().putString("k", "v");
		return info;
	}

	@Test
	public void clientCallsReachTheServiceOperationsWithTheirArguments() throws Exception {
		IDownloadService service = remote(new Stub() {
			public void reloadTasks() { calls.add("reloadTasks"); }
			public void applyType(int type) { calls.add("applyType " + type); }
			public void pauseAll() { calls.add("pauseAll"); }
			public void addTasks(List<RPPDTaskInfo> tasks) { calls.add("addTasks " + tasks.size()); }
			public void deleteTasks(List<RPPDTaskInfo> tasks) { calls.add("deleteTasks " + tasks.get(0).getUniqueId()); }
			public void startTask(long id) { calls.add("startTask " + id); }
			public void stopTask(long id) { calls.add("stopTask " + id); }
			public void restartTask(long id) { calls.add("restartTask " + id); }
			public void deleteTask(long id, boolean outside) { calls.add("deleteTask " + id + " " + outside); }
			public void addTask(RPPDTaskInfo t) {
				calls.add("addTask " + t.getUniqueId() + " " + t.getDUrl() + " " + t.getVersionCode() + " " + t.getBundle().getString("k"));
			}
			public void updateTask(RPPDTaskInfo t) { calls.add("updateTask " + t.getUniqueId()); }
			public void replaceTask(long id, RPPDTaskInfo t) { calls.add("replaceTask"); }
			public void setTaskTag(long id, int tag) { calls.add("setTaskTag " + id + " " + tag); }
			public void setNetworkOptions(boolean a, boolean b, boolean c) { calls.add("setNetworkOptions " + a + b + c); }
			public void setTaskStatus(long id, int mode, boolean del) { calls.add("setTaskStatus " + id + " " + mode + " " + del); }
			public void setTasksTag(List<RPPDTaskInfo> tasks, int mode, boolean del) { calls.add("setTasksTag " + tasks.size() + " " + mode + " " + del); }
			public void updateTaskUrls(List<RPPDTaskInfo> tasks, List<String> urls) { calls.add("updateTaskUrls " + tasks.size() + " " + urls); }
			public void registerRecord(IRPPDCallback l) { calls.add("registerRecord " + (l != null)); }
			public void unregisterRecord(IRPPDCallback l) { calls.add("unregisterRecord"); }
		});
		assertTrue(service.getClass().getName().endsWith("Proxy"));

		RPPDTaskInfo info = task(42L, "http://host/a.apk");
		service.createTask(info);
		service.deleteTask(42L, 3, true);
		service.deleteBatchTask(Arrays.asList(info, task(43L, "u")), 1, false);
		service.changeTaskScheduleType(42L, true);
		service.setWifiOnly(true, false, true);
		service.restoreTaskInfoList(Arrays.asList(info), Arrays.asList("t1"));
		service.fetchTaskInfoList();

		assertEquals(Arrays.asList("addTask 42 http://host/a.apk 7 v", "setTaskStatus 42 3 true", "setTasksTag 2 1 false",
				"deleteTask 42 true", "setNetworkOptions truefalsetrue", "updateTaskUrls 1 [t1]", "reloadTasks"), calls);
	}

	/** A task handed back from the service arrives as a copy with the same values. */
	@Test
	public void callbackCarriesTaskCopies() throws Exception {
		final List<RPPDTaskInfo> received = new ArrayList<>();
		final IRPPDCallback.Stub client = new IRPPDCallback.Stub() {
			public boolean onDTaskAdded(RPPDTaskInfo info, int stateType) { received.add(info); return stateType == 3; }
			public boolean onDTaskInfoChanged(RPPDTaskInfo info) { return false; }
			public boolean onDTaskListDeleted(List<RPPDTaskInfo> infos, int reason) { return false; }
			public boolean onDTaskInfoListFetched(List<RPPDTaskInfo> infos, boolean finished) { received.addAll(infos); return finished; }
			public boolean onDTaskDSizeChanged(RPPDTaskInfo info) { return false; }
			public boolean onDTaskDeleted(RPPDTaskInfo info, int reason) { return false; }
			public boolean onDTaskStateChanged(RPPDTaskInfo info) { return false; }
			public boolean onDTaskListAdded(List<RPPDTaskInfo> a, List<RPPDTaskInfo> r) { return false; }
			public boolean onDTaskEventDispatch(int event, android.os.Bundle b) { return false; }
		};
		IRPPDCallback remote = IRPPDCallback.Stub.asInterface(new Binder() {
			@Override
			public IInterface queryLocalInterface(String descriptor) {
				return null;
			}

			@Override
			protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
				return client.onTransact(code, data, reply, flags);
			}
		});

		RPPDTaskInfo sent = task(9L, "http://host/b.zip");
		sent.setDSize(512);
		sent.setFileSize(2048);
		assertTrue(remote.onDTaskAdded(sent, 3));
		assertTrue(remote.onDTaskInfoListFetched(Arrays.asList(sent), true));

		assertEquals(2, received.size());
		assertNotSame(sent, received.get(0));
		assertEquals(25f, received.get(0).getProgress(), 0.001f);
		assertEquals("http://host/b.zip", received.get(1).getDUrl());
	}
}
