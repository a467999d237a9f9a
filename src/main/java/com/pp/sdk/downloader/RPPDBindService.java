/*
 * Runs an Android bound service whose binder turns each remote download command into a Runnable
 * and queues it for the main thread. At creation, onCreate stores the application context and asks
 * NetworkMonitor to load saved tasks; the callback hands them to TaskManager and then drains the
 * queue. Until NetworkMonitor reports isLoaded(), enqueue only appends, so commands sent early
 * wait and then run in arrival order. Record listener registration skips the queue and is posted
 * straight to the main thread.
 */
package com.pp.sdk.downloader;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.pp.sdk.downloader.aidl.Stub;
import com.pp.sdk.downloader.remote.IRPPDCallback;
import com.pp.sdk.downloader.core.Listener;
import com.pp.sdk.downloader.core.NetworkMonitor;
import com.pp.sdk.downloader.core.TaskController;
import com.pp.sdk.downloader.core.TaskManager;
import com.pp.sdk.downloader.info.RPPDTaskInfo;
import com.pp.sdk.main.MainThreadHelper;

import java.util.ArrayDeque;
import java.util.List;

public class RPPDBindService extends Service {

	private static String tag = RPPDBindService.class.getSimpleName();

	@Override
	public IBinder onBind(Intent intent) {
		// The returned instance is discarded; the call only makes sure the TaskManager singleton
		// exists before any client gets the binder.
		TaskManager.getInstance();
		return binder;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		// Returning true makes Android call onRebind, not onBind, when a client binds again after
		// every client has unbound.
		return true;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		MainThreadHelper.setAppContext(getApplicationContext());
		// Commands queued before loading finishes run only after restoreTasks, so they act on the
		// restored task set.
		NetworkMonitor.getInstance().loadTasks(new Listener() {
			@Override
			public void onTasksLoaded(List<RPPDTaskInfo> tasks) {
				TaskManager.getInstance().restoreTasks(tasks);
				runNext();
			}
		});
	}

	/**
	 * FIFO of commands waiting for the task load; enqueue appends to it only from inside a
	 * Runnable posted to the main thread. The initial capacity of 10 is not a limit, since
	 * ArrayDeque grows as needed.
	 */
	ArrayDeque<Runnable> pendingTasks = new ArrayDeque<Runnable>(10);

	/**
	 * 执行下一个Task
	 */
	final void runNext() {
		// Drains the queue by recursion, one stack frame per queued command; an empty queue simply
		// returns. For example, with three queued commands the calls run them in order and the
		// fourth call stops.
		if (!pendingTasks.isEmpty()) {
			try {
				pendingTasks.removeFirst().run();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				runNext();
			}
		}
	}

	/**
	 * 在主线程把Task增加到队列中,任务已加载时立即执行队列
	 */
	final void enqueue(final Runnable task) {
		MainThreadHelper.postToMain(new Runnable() {
			@Override
			public void run() {
				// Appending on the main thread keeps commands in the order their posts arrive.
				pendingTasks.addLast(task);
				// Before loading completes the command stays queued, and the onCreate load
				// callback drains it later.
				if (NetworkMonitor.getInstance().isLoaded()) {
					runNext();
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onRebind(Intent intent) {
		super.onRebind(intent);
	}

	/**
	 * Binder handed to clients; each command method captures its final arguments in a Runnable and
	 * returns at once, without waiting for the command to run.
	 */
	Stub binder = new Stub() {

		@Override
		public void reloadTasks() throws RemoteException {
			enqueue(new Runnable() {
				@Override
				public void run() {
					// This callback only restores the tasks and does not call runNext, unlike the
					// one in onCreate.
					NetworkMonitor.getInstance().loadTasks(new Listener() {
						@Override
						public void onTasksLoaded(List<RPPDTaskInfo> tasks) {
							TaskManager.getInstance().restoreTasks(tasks);
						}
					});
				}
			});
		}

		@Override
		public void applyType(final int type) throws RemoteException {
			enqueue(new Runnable() {
				@Override
				public void run() {
					com.pp.sdk.downloader.core.TaskController.getInstance().applyType(type);
				}
			});
		}

		@Override
		public void pauseAll() throws RemoteException {
			enqueue(new Runnable() {
				@Override
				public void run() {
					TaskController.getInstance().pauseAll();
				}
			});
		}

		@Override
		public void addTasks(final List<RPPDTaskInfo> tasks) throws RemoteException {
			enqueue(new Runnable() {
				@Override
				public void run() {
					com.pp.sdk.downloader.core.TaskController.getInstance().addTasks(tasks);
				}
			});
		}

		@Override
		public void deleteTasks(final List<RPPDTaskInfo> tasks) throws RemoteException {
			enqueue(new Runnable() {
				@Override
				public void run() {
					com.pp.sdk.downloader.core.TaskController.getInstance().deleteTasks(tasks);
				}
			});
		}

		@Override
		public void startTask(final long taskId) throws RemoteException {
			// The task id is captured when the call arrives and is used when the queue reaches
			// this Runnable.
			enqueue(new Runnable() {
				@Override
				public void run() {
					com.pp.sdk.downloader.core.TaskController.getInstance().startTask(taskId);
				}
			});
		}

		@Override
		public void stopTask(final long taskId) throws RemoteException {
			enqueue(new Runnable() {
				@Override
				public void run() {
					com.pp.sdk.downloader.core.TaskController.getInstance().stopTask(taskId);
				}
			});
		}

		@Override
		public void restartTask(final long taskId) throws RemoteException {
			enqueue(new Runnable() {
				@Override
				public void run() {
					com.pp.sdk.downloader.core.TaskController.getInstance().restartTask(taskId);
				}
			});
		}

		@Override
		public void deleteTask(final long taskId, final boolean backup)
				throws RemoteException {
			enqueue(new Runnable() {
				@Override
				public void run() {
					com.pp.sdk.downloader.core.TaskController.getInstance().deleteTask(taskId, backup);
				}
			});
		}

		@Override
		public void addTask(final RPPDTaskInfo task) throws RemoteException {
			enqueue(new Runnable() {
				@Override
				public void run() {
					com.pp.sdk.downloader.core.TaskController.getInstance().addTask(task);
				}
			});
		}

		@Override
		public void updateTask(final RPPDTaskInfo task) throws RemoteException {
			enqueue(new Runnable() {
				@Override
				public void run() {
					com.pp.sdk.downloader.core.TaskController.getInstance().updateTask(task);
				}
			});
		}

		@Override
		public void replaceTask(final long taskId, final RPPDTaskInfo newTask)
				throws RemoteException {
			enqueue(new Runnable() {
				@Override
				public void run() {
					com.pp.sdk.downloader.core.TaskController.getInstance().replaceTask(taskId,
							newTask);
				}
			});
		}

		@Override
		public void setTaskTag(final long taskId, final int tag) throws RemoteException {
			enqueue(new Runnable() {
				@Override
				public void run() {
					com.pp.sdk.downloader.core.TaskController.getInstance().setTaskTag(taskId, tag);
				}
			});
		}

		@Override
		public void setNetworkOptions(final boolean wifi, final boolean mobile,
				final boolean flag) throws RemoteException {
			enqueue(new Runnable() {
				@Override
				public void run() {
					com.pp.sdk.downloader.core.TaskController.getInstance().setNetworkOptions(wifi, mobile,
							flag);
				}
			});
		}

		@Override
		public void setTaskStatus(final long taskId, final int taskStatus,
				final boolean isTaskStatusSet) throws RemoteException {
			enqueue(new Runnable() {
				@Override
				public void run() {
					com.pp.sdk.downloader.core.TaskController.getInstance().setTaskStatus(taskId,
							taskStatus, isTaskStatusSet);
				}
			});
		}

		@Override
		public void setTasksTag(final List<RPPDTaskInfo> tasks, final int tag,
				final boolean flag) throws RemoteException {
			enqueue(new Runnable() {
				@Override
				public void run() {
					com.pp.sdk.downloader.core.TaskController.getInstance().setTasksTag(tasks, tag,
							flag);
				}
			});
		}

		@Override
		public void updateTaskUrls(final List<RPPDTaskInfo> tasks, final List<String> urls)
				throws RemoteException {
			enqueue(new Runnable() {
				@Override
				public void run() {
					com.pp.sdk.downloader.core.TaskController.getInstance().updateTaskUrls(tasks, urls);
				}
			});
		}

		@Override
		public void registerRecord(final IRPPDCallback listener) throws RemoteException {
			// Not queued, so a listener can be registered or removed before the saved tasks finish
			// loading.
			MainThreadHelper.postToMain(new Runnable() {
				@Override
				public void run() {
					TaskManager.getInstance().registerRecord(listener);
				}
			});
		}

		@Override
		public void unregisterRecord(final IRPPDCallback listener) throws RemoteException {
			MainThreadHelper.postToMain(new Runnable() {
				@Override
				public void run() {
					TaskManager.getInstance().unregisterRecord(listener);
				}
			});
		}

	};

}
