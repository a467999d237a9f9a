/*
 * Sends download-task commands from the app to a bound download service over Binder, and queues
 * each command so it runs once a connection exists. Every public command wraps its remote call in
 * a RetryTask and posts it through MainThreadHelper. The task joins pendingTasks, and drainQueue
 * runs that queue one entry per posted step. The service field is the shared connection state.
 * bindService binds and arms a 15-second reconnect check; onServiceConnected fills the field,
 * registers the task callback, fetches the task list once and starts draining. A RemoteException
 * or a failed task clears the field, which forces a rebind.
 */
package com.pp.sdk.downloader.manager;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.pp.sdk.downloader.RPPDBindService;
import com.pp.sdk.downloader.info.RPPDTaskInfo;
import com.pp.sdk.downloader.remote.IDownloadService;
import com.pp.sdk.downloader.remote.IRPPDCallback;
import com.pp.sdk.main.MainThreadHelper;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class RPPDServiceManager {
	private static RPPDServiceManager instance;
	/**
	 * Commands waiting for a live connection; a failed command goes back at the head, so the order
	 * of commands is kept across retries.
	 */
	ArrayDeque<RetryTask> pendingTasks;
	/**
	 * Null means not connected; isConnected and every RetryTask depend on this, and failure paths
	 * set it to null to trigger rebinding.
	 */
	IDownloadService service;

	private ServiceConnection serviceConnection = new ServiceConnection() {
		public void onServiceConnected(ComponentName name,
				IBinder binder) {
			service = IDownloadService.Stub.asInterface(binder);
			// The listener is registered before the queue drains, so it is in place before any
			// queued command runs.
			RPPDServiceManager.this
					.registerCallback(RPPDTaskInfoManager.getInstance().remoteCallback);
			RPPDServiceManager.getInstance().fetchTaskInfoListIfNeeded();
			RPPDServiceManager.getInstance().drainQueue();
		}

		public void onServiceDisconnected(ComponentName name) {
			// Rebinds only if a connection was held; bindService also re-arms the 15-second
			// reconnect check.
			if (RPPDServiceManager.this.isConnected()) {
				service = null;
				bindService();
			}
		}
	};

	/**
	 * Posted by bindService: if no connection has arrived by the time it runs, it starts another
	 * bind attempt.
	 */
	Runnable reconnectRunnable = new Runnable() {
		public void run() {
			if (!RPPDServiceManager.this.isConnected()) {
				RPPDServiceManager.this.connectAsync();
			}
		}
	};

	private RPPDServiceManager() {
		this.pendingTasks = new ArrayDeque<RetryTask>(10);
		connectAsync();
	}

	/**
	 * Requests the task list only while connected and only if the task info manager has not
	 * fetched it yet.
	 */
	final void fetchTaskInfoListIfNeeded() {
		if ((isConnected())
				&& (!RPPDTaskInfoManager.getInstance().hadDTaskInfoListFetched()))
			requestDTaskInfoList();
	}

	private void registerCallback(IRPPDCallback taskRecord) {
		try {
			if (isConnected())
				this.service.registerTaskListener(taskRecord);
			return;
		} catch (RemoteException e) {
			this.service = null;
		}
	}

	private void postTask(RetryTask retryTask) {
		MainThreadHelper.postToMain(retryTask);
	}

	/**
	 * Runs one queued command per call, then reposts itself, so the queue is worked through one
	 * step at a time until it is empty. Trace for a command that keeps failing: each failure
	 * requeues it at the head and raises retryCount through 1, 2, 3 and 4. On the fifth failure
	 * isRetryExhausted sees 4 > 3, so the command is dropped and its count reset to 0. That gives
	 * five attempts in all.
	 */
	final void drainQueue() {
		if (this.pendingTasks.isEmpty())
			return;
		RetryTask task = this.pendingTasks.removeFirst();
		try {
			task.tryExecute();
			return;
		} catch (Exception e) {
			e.printStackTrace();
			return;
		} finally {
			// A failed task goes back to the head of the queue until its retries run out
			if (task.failed) {
				// Drops the connection and rebinds, so the requeued command waits on a fresh
				// binding.
				task.resetConnection();
				if (!task.isRetryExhausted()) {
					this.pendingTasks.addFirst(task);
					++task.retryCount;
				} else {
					task.retryCount = 0;
				}
				task.failed = false;
			}
			// This still runs after the return in the catch. A count above zero spaces the next
			// step by 1000 ms; otherwise it runs at once. A task that succeeds after retries keeps
			// its count, so the step after it is also delayed.
			MainThreadHelper
					.postDelayedToMain(
							new Runnable() {
								public void run() {
									RPPDServiceManager.this.drainQueue();
								}
							},
							((task.retryCount <= 0) ? 0 : 1000));
		}
	
	}

	private void unregisterCallback(IRPPDCallback taskRecord) {
		try {
			if (isConnected())
				this.service.unregisterTaskListener(taskRecord);
			return;
		} catch (RemoteException e) {
			this.service = null;
		}
	}

	/**
	 * Binds off the calling thread. If bindService throws, it tries once more after one second; if
	 * that also fails, it reposts the reconnect runnable at once, removing any pending copy first
	 * so that only one is queued.
	 */
	final void connectAsync() {
		new Thread(new Runnable() {
			public void run() {
				if (!RPPDServiceManager.this.bindService())
					MainThreadHelper
							.postDelayedToMain(
									new Runnable() {
										public void run() {
											if (!RPPDServiceManager.this
													.bindService()) {
												MainThreadHelper
														.removeFromMain(reconnectRunnable);
												MainThreadHelper
														.postToMain(reconnectRunnable);
											}
										}
									}
									, 1000L);
			}
		}).start();
	}

	final boolean isConnected() {
		return this.service != null;
	}

	/**
	 * Returns true without doing anything when already connected, and false only when binding
	 * threw. Flag 1 is Context.BIND_AUTO_CREATE, and startService keeps the service running apart
	 * from the binding. Each attempt re-arms the reconnect runnable 15 s ahead, so another
	 * connectAsync follows if onServiceConnected never arrives.
	 */
	final boolean bindService() {
		boolean result;
		try {
			if (this.service == null) {
				MainThreadHelper.removeFromMain(this.reconnectRunnable);
				MainThreadHelper.postDelayedToMain(this.reconnectRunnable,
						15000L);

				Context context = MainThreadHelper.getAppContext()
						.getApplicationContext();
				Intent intent = new Intent(context, RPPDBindService.class);
				context.bindService(intent, this.serviceConnection, 1);
				context.startService(intent);
			}
			result = true;
		} catch (Exception e) {
			e.printStackTrace();
			result = false;
		}
		return result;
	}

	/**
	 * Clears service here because unbinding does not deliver onServiceDisconnected.
	 */
	private void unbindService2() {
		try {
			if (isConnected()) {
				MainThreadHelper.getAppContext().getApplicationContext()
						.unbindService(this.serviceConnection);
				this.service = null;
			}
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Lazy singleton with double-checked locking; the first creation starts binding.
	 */
	public static RPPDServiceManager getInstance() {
		if (instance == null)
			synchronized (RPPDServiceManager.class) {
				if (instance == null)
					instance = new RPPDServiceManager();
			}
		return instance;
	}

	/**
	 * Drops the singleton so that the next getInstance builds a new manager and binds again. With
	 * stopRunning, a stop-all command is queued on the old instance first. It does not unbind.
	 */
	public static void onExit(boolean stopRunning) {
		if (instance == null)
			return;
		if (stopRunning)
			instance.stopAllRunningDTask();
		instance = null;
	}

	public void changeDTaskScheduleType(long id, boolean outsiteSchedule) {
		RetryTask retryRunnable = new RetryTask(this) {
			public void execute() throws RemoteException {
				service.changeTaskScheduleType(id, outsiteSchedule);
			}
		};
		postTask(retryRunnable);
	}

	public void changeDTaskSourceType(long taskId, int sourceType) {
		RetryTask retryRunnable = new RetryTask(this) {
			public void execute() throws RemoteException {
				service.changeTaskSourceType(taskId, sourceType);
			}
		};
		postTask(retryRunnable);
	}

	/**
	 * Example: 250 infos give calls of 100, 100 and 50. With exactly 200, two full chunks go out
	 * and the final call carries an empty list; an empty input also gives one call with an empty
	 * list.
	 */
	public void createBatchDTask(List<RPPDTaskInfo> taskInfoList) {
			RetryTask retryRunnable;
			// Tasks are handed to the service in chunks of at most 100
			ArrayList<RPPDTaskInfo> batch = new ArrayList<RPPDTaskInfo>();
			for (int i = 0; i < taskInfoList.size(); ++i) {
				batch.add(taskInfoList.get(i));
				if (batch.size() < 100)
					continue;
				// Copied because batch is cleared right after this and the posted task runs later.
				ArrayList<RPPDTaskInfo> taskInfos = new ArrayList<RPPDTaskInfo>(batch);
				 retryRunnable = new RetryTask(this) {
					public void execute() throws RemoteException {
						service.createBatchTask(taskInfos);
					}
				};
				postTask(retryRunnable);
				batch.clear();
			}
			RetryTask retryRunnable1 = new RetryTask(this) {
				public void execute() throws RemoteException {
					// batch no longer changes after the loop, so the remaining items are passed
					// without a copy.
					service.createBatchTask(batch);
				}
			};
			postTask(retryRunnable1);
			return;
	
	}

	public void createDTask(RPPDTaskInfo taskInfo) {
		RetryTask retryRunnable = new RetryTask(this) {
			public void execute() throws RemoteException {
				service.createTask(taskInfo);
			}
		};

		postTask(retryRunnable);
	}

	/**
	 * Uses the same 100-item chunking as createBatchDTask; mode and deleteFile go unchanged to
	 * every chunk.
	 */
	public void deleteBatchDTask(List<RPPDTaskInfo> taskInfoList, int mode,
			boolean deleteFile) {
		ArrayList<RPPDTaskInfo> batch = new ArrayList<RPPDTaskInfo>();
		for (int i = 0; i < taskInfoList.size(); ++i) {
			batch.add(taskInfoList.get(i));
			if (batch.size() < 100)
				continue;
			ArrayList<RPPDTaskInfo> taskInfos = new ArrayList<RPPDTaskInfo>(batch);
			RetryTask retryRunnable = new RetryTask(this) {
				public void execute() throws RemoteException {
					service.deleteBatchTask(taskInfos, mode,
							deleteFile);
				}
			};
			postTask(retryRunnable);
			batch.clear();
		}
		RetryTask lastRetryRunnable = new RetryTask(this) {
			public void execute() throws RemoteException {
				service.deleteBatchTask(batch, mode,
						deleteFile);
			}
		};
		postTask(lastRetryRunnable);
	}

	public void deleteBatchDTask(List<RPPDTaskInfo> taskInfoList,
			boolean deleteFile) {
		// Passes mode 0 as the default.
		deleteBatchDTask(taskInfoList, 0, deleteFile);
	}

	public void deleteDTask(long taskId, int mode, boolean deleteFile) {
		RetryTask retryRunnable = new RetryTask(this) {
			public void execute() throws RemoteException {
				service.deleteTask(taskId, mode,
						deleteFile);
			}
		};
		postTask(retryRunnable);
	}

	public void deleteDTask(long taskId, boolean deleteFile) {
		deleteDTask(taskId, 0, deleteFile);
	}

	public void exit() {
		// Unregisters while the binder is still held, because unbindService2 then sets service to
		// null and the unregister call needs a connection.
		unregisterCallback(RPPDTaskInfoManager.getInstance().remoteCallback);
		unbindService2();
	}

	public void requestDTaskInfoList() {
		RetryTask retryRunnable = new RetryTask(this) {
			public void execute() throws RemoteException {
				service.fetchTaskInfoList();
			}
		};

		postTask(retryRunnable);
	}

	public void restartDTask(long id) {
		RetryTask retryRunnable = new RetryTask(this) {
			public void execute() throws RemoteException {
				service.restartTask(id);
			}
		};

		postTask(retryRunnable);
	}

	public void restartNewDTask(RPPDTaskInfo taskInfo) {
		RetryTask retryRunnable = new RetryTask(this) {
			public void execute() throws RemoteException {
				service.restartNewTask(taskInfo);
			}
		};

		postTask(retryRunnable);
	}

	public void restoredDTaskInfoList(List<RPPDTaskInfo> taskInfoList,
			List<String> tagList) {
		RetryTask retryRunnable = new RetryTask(this) {
			public void execute() throws RemoteException {
				service.restoreTaskInfoList(taskInfoList, tagList);
			}
		};
		postTask(retryRunnable);
	}

	public void setDMaxTask(int maxTaskCount) {
		RetryTask retryRunnable = new RetryTask(this) {
			public void execute() throws RemoteException {
				service.setMaxTask(maxTaskCount);
			}
		};
		postTask(retryRunnable);
	}

	public void setWifiOnly(boolean wifiOnly, boolean wifiOnlyNotified,
			boolean wifiOnlyResume) {
		RetryTask retryRunnable = new RetryTask(this) {
			public void execute() throws RemoteException {
				service.setWifiOnly(wifiOnly, wifiOnlyNotified, wifiOnlyResume);
			}
		};
		postTask(retryRunnable);
	}

	public void startDTask(long id) {
		RetryTask retryRunnable = new RetryTask(this) {
			public void execute() throws RemoteException {
				service.startTask(id);
			}
		};

		postTask(retryRunnable);
	}

	public void stopAllRunningDTask() {
		RetryTask retryRunnable = new RetryTask(this) {
			public void execute() throws RemoteException {
				service.stopAllRunningTasks();
			}
		};
		postTask(retryRunnable);
	}

	/**
	 * Uses the same 100-item chunking as createBatchDTask, with the remainder sent in a final
	 * call.
	 */
	public void stopBatchDTask(List<RPPDTaskInfo> taskInfoList) {
		RetryTask retryRunnable;
		ArrayList<RPPDTaskInfo> batch = new ArrayList<RPPDTaskInfo>();
		for (int i = 0; i < taskInfoList.size(); ++i) {
			batch.add(taskInfoList.get(i));
			if (batch.size() < 100)
				continue;
			ArrayList<RPPDTaskInfo> taskInfos = new ArrayList<RPPDTaskInfo>(batch);
			  retryRunnable = new RetryTask(
					this) {
				public void execute() throws RemoteException {
					service.stopBatchTask(taskInfos);
				}
			};
			postTask(retryRunnable);
			batch.clear();
		}
		retryRunnable = new RetryTask(this) {
			public void execute() throws RemoteException {
				service.stopBatchTask(batch);
			}
		};
		postTask(retryRunnable);
	}

	public void stopDTask(long taskId) {
		RetryTask retryRunnable = new RetryTask(this) {
			public void execute() throws RemoteException {
				service.stopTask(taskId);
			}
		};
		postTask(retryRunnable);
	}
}
