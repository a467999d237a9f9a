package com.pp.sdk.foundation.pm;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.pp.sdk.bean.PPLocalAppBean;
import com.pp.sdk.bean.PPUpdateAppBean;
import com.pp.sdk.core.callback.InitCallback;
import com.pp.sdk.foundation.thread.ThreadPool;
import com.pp.sdk.foundation.unpack.UnpackManager;
import com.pp.sdk.main.MainThreadHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 本地应用和包管理任务. 任务逐个在后台执行: 解压数据包, 把apk交给系统安装器, 或先卸载再安装.
 * 状态和监听只在主线程访问
 */
public class PackageMonitor implements PPPackageReceiver.PackageChangeListener {
	private static final String ACTION_INSTALL_STATUS = "com.pp.sdk.action.INSTALL_STATUS";

	private static PackageMonitor instance;

	private final Map<String, PPLocalAppBean> localApps = Collections.synchronizedMap(new HashMap<String, PPLocalAppBean>());
	private final Map<String, PackageStats> tasks = new HashMap<String, PackageStats>();
	private final LinkedList<PackageStats> queue = new LinkedList<PackageStats>();
	/** 等卸载完成后安装的任务 */
	private final Map<String, PackageStats> reinstalls = new HashMap<String, PackageStats>();
	private final List<PackageChangeListener> listeners = new ArrayList<PackageChangeListener>();
	private boolean busy;
	private BroadcastReceiver statusReceiver;

	public static PackageMonitor getInstance() {
		if (instance == null) {
			synchronized (PackageMonitor.class) {
				if (instance == null) {
					instance = new PackageMonitor();
				}
			}
		}
		return instance;
	}

	private Context context() {
		return MainThreadHelper.getAppContext();
	}

	public void addPackageChangeListener(PackageChangeListener listener) {
		if (listener != null && !listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	/**
	 * 监听安装卸载, 在后台读出已安装的应用, 读完后在主线程回调
	 */
	public void startMonitoring(boolean loadLocalApps, final InitCallback callback) {
		PPPackageReceiver.registerListener(context(), this);
		if (!loadLocalApps) {
			callback.onInitFinished();
			return;
		}
		ThreadPool.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				final List<PackageInfo> infos = context().getPackageManager().getInstalledPackages(0);
				MainThreadHelper.postToMain(new Runnable() {
					@Override
					public void run() {
						for (PackageInfo info : infos) {
							localApps.put(info.packageName, toLocalApp(info));
						}
						callback.onInitFinished();
					}
				});
			}
		});
	}

	private PPLocalAppBean toLocalApp(PackageInfo info) {
		PPLocalAppBean bean = new PPLocalAppBean();
		bean.packageName = info.packageName;
		bean.versionCode = info.versionCode;
		bean.versionName = info.versionName;
		if (info.applicationInfo != null) {
			bean.apkPath = info.applicationInfo.sourceDir;
			CharSequence label = info.applicationInfo.loadLabel(context().getPackageManager());
			bean.name = label == null ? info.packageName : label.toString();
		}
		PPLocalAppBean old = localApps.get(info.packageName);
		if (old != null) {
			bean.setUpdateBean(old.getUpdateBean());
		}
		return bean;
	}

	public PPLocalAppBean getLocalAppBean(String packageName) {
		return packageName == null ? null : localApps.get(packageName);
	}

	/** 标记更新是否正在进行 */
	public void setUpdateState(PPUpdateAppBean updateBean, boolean updating) {
		if (updateBean != null) {
			updateBean.isUpdating = updating;
		}
	}

	/** 该包正在排队或执行的任务 */
	public PackageStats getPackageStats(String packageName) {
		return packageName == null ? null : tasks.get(packageName);
	}

	public void addTask(PackageStats stats) {
		if (stats == null || stats.packageName == null) {
			return;
		}
		PackageStats old = tasks.get(stats.packageName);
		if (old != null && old.state == PackageStats.STATE_RUNNING) {
			return;
		}
		if (old != null) {
			queue.remove(old);
		}
		stats.state = PackageStats.STATE_WAITING;
		tasks.put(stats.packageName, stats);
		queue.add(stats);
		notifyTask(stats);
		runNext();
	}

	/** 取消还在排队的任务 */
	public void removeTask(String packageName) {
		PackageStats stats = tasks.get(packageName);
		if (stats != null && stats.state != PackageStats.STATE_RUNNING) {
			queue.remove(stats);
			tasks.remove(packageName);
			stats.state = PackageStats.STATE_FAILED;
			notifyTask(stats);
		}
	}

	private void notifyTask(PackageStats stats) {
		PackageEvent event = new PackageEvent(PackageEvent.ACTION_TASK_CHANGED, stats.packageName, stats);
		for (int i = listeners.size() - 1; i >= 0; i--) {
			listeners.get(i).onPackageEvent(event, stats.state);
		}
	}

	private void notifyChanged(int action, String packageName) {
		PackageEvent event = new PackageEvent(action, packageName, null);
		for (int i = listeners.size() - 1; i >= 0; i--) {
			listeners.get(i).onPackageChanged(event);
		}
	}

	private void runNext() {
		if (busy || queue.isEmpty()) {
			return;
		}
		final PackageStats stats = queue.removeFirst();
		busy = true;
		stats.state = PackageStats.STATE_RUNNING;
		notifyTask(stats);
		ThreadPool.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				final boolean ok = execute(stats);
				MainThreadHelper.postToMain(new Runnable() {
					@Override
					public void run() {
						busy = false;
						onExecuted(stats, ok);
						runNext();
					}
				});
			}
		});
	}

	/** 在后台线程执行一个任务 */
	private boolean execute(PackageStats stats) {
		switch (stats.type) {
		case PackageStats.TYPE_UNPACK:
			UnpackManager manager = UnpackManager.getInstance();
			manager.loadCachedPaths();
			String apkPath = manager.unpack(stats.uniqueId, stats.packageName, stats.packageName, stats.path);
			stats.path = apkPath;
			return apkPath != null;
		case PackageStats.TYPE_REINSTALL:
			if (getLocalAppBean(stats.packageName) != null) {
				return uninstall(stats.packageName);
			}
			return install(stats);
		default:
			return install(stats);
		}
	}

	private void onExecuted(PackageStats stats, boolean ok) {
		if (tasks.get(stats.packageName) != stats) {
			return;
		}
		if (!ok) {
			tasks.remove(stats.packageName);
			stats.state = PackageStats.STATE_FAILED;
			notifyTask(stats);
			return;
		}
		if (stats.type == PackageStats.TYPE_UNPACK) {
			tasks.remove(stats.packageName);
			stats.state = PackageStats.STATE_PENDING;
			notifyTask(stats);
			if (stats.installAfterUnpack) {
				addTask(PackageStats.createInstallTask(stats.uniqueId, stats.packageName, stats.name, stats.path,
						stats.versionName, stats.versionCode, stats.dUrl, stats.resId, stats.resType));
			}
		} else if (stats.type == PackageStats.TYPE_REINSTALL && getLocalAppBean(stats.packageName) != null) {
			// 卸载完成后再安装
			reinstalls.put(stats.packageName, stats);
			stats.state = PackageStats.STATE_PENDING;
			notifyTask(stats);
		} else {
			// 等待系统安装器的结果(安装广播)
			stats.state = PackageStats.STATE_PENDING;
			notifyTask(stats);
		}
	}

	private boolean uninstall(String packageName) {
		Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context().startActivity(intent);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	/**
	 * 把apk交给系统安装器: 5.0起用安装会话, 之前用安装界面
	 */
	private boolean install(PackageStats stats) {
		File apk = stats.path == null ? null : new File(stats.path);
		if (apk == null || !apk.exists()) {
			return false;
		}
		if (Build.VERSION.SDK_INT >= 21) {
			return installBySession(stats, apk);
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			context().startActivity(intent);
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@TargetApi(21)
	private boolean installBySession(PackageStats stats, File apk) {
		PackageInstaller installer = context().getPackageManager().getPackageInstaller();
		PackageInstaller.Session session = null;
		try {
			PackageInstaller.SessionParams params = new PackageInstaller.SessionParams(
					PackageInstaller.SessionParams.MODE_FULL_INSTALL);
			params.setAppPackageName(stats.packageName);
			params.setSize(apk.length());
			int sessionId = installer.createSession(params);
			session = installer.openSession(sessionId);
			InputStream in = new FileInputStream(apk);
			OutputStream out = null;
			try {
				out = session.openWrite(apk.getName(), 0, apk.length());
				byte[] buffer = new byte[65536];
				int n;
				while ((n = in.read(buffer)) != -1) {
					out.write(buffer, 0, n);
				}
				session.fsync(out);
			} finally {
				in.close();
				if (out != null) {
					out.close();
				}
			}
			registerStatusReceiver();
			Intent status = new Intent(ACTION_INSTALL_STATUS).setPackage(context().getPackageName());
			int flags = PendingIntent.FLAG_UPDATE_CURRENT | (Build.VERSION.SDK_INT >= 31 ? PendingIntent.FLAG_MUTABLE : 0);
			session.commit(PendingIntent.getBroadcast(context(), sessionId, status, flags).getIntentSender());
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			if (session != null) {
				session.abandon();
			}
			return false;
		} finally {
			if (session != null) {
				session.close();
			}
		}
	}

	/** 安装会话需要用户确认时打开确认界面 */
	private synchronized void registerStatusReceiver() {
		if (statusReceiver != null) {
			return;
		}
		statusReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				int status = intent.getIntExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_FAILURE);
				if (status == PackageInstaller.STATUS_PENDING_USER_ACTION) {
					Intent confirm = intent.getParcelableExtra(Intent.EXTRA_INTENT);
					if (confirm != null) {
						confirm.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(confirm);
					}
				} else if (status != PackageInstaller.STATUS_SUCCESS) {
					String packageName = intent.getStringExtra(PackageInstaller.EXTRA_PACKAGE_NAME);
					PackageStats stats = packageName == null ? null : tasks.get(packageName);
					if (stats != null && stats.state == PackageStats.STATE_PENDING) {
						tasks.remove(packageName);
						stats.state = PackageStats.STATE_FAILED;
						notifyTask(stats);
					}
				}
			}
		};
		IntentFilter filter = new IntentFilter(ACTION_INSTALL_STATUS);
		if (Build.VERSION.SDK_INT >= 33) {
			context().registerReceiver(statusReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			context().registerReceiver(statusReceiver, filter);
		}
	}

	private void refreshLocalApp(String packageName) {
		try {
			PackageInfo info = context().getPackageManager().getPackageInfo(packageName, 0);
			localApps.put(packageName, toLocalApp(info));
		} catch (PackageManager.NameNotFoundException e) {
			localApps.remove(packageName);
		}
	}

	@Override
	public void onPackageInstalled(String packageName) {
		refreshLocalApp(packageName);
		PackageStats stats = tasks.get(packageName);
		if (stats != null && stats.state == PackageStats.STATE_PENDING) {
			tasks.remove(packageName);
		}
		notifyChanged(PackageEvent.ACTION_INSTALLED, packageName);
	}

	@Override
	public void onPackageRemoved(String packageName, boolean replace) {
		if (replace) {
			return;
		}
		localApps.remove(packageName);
		notifyChanged(PackageEvent.ACTION_REMOVED, packageName);
		PackageStats stats = reinstalls.remove(packageName);
		if (stats != null) {
			tasks.remove(packageName);
			addTask(PackageStats.createInstallTask(stats.uniqueId, stats.packageName, stats.name, stats.path,
					stats.versionName, stats.versionCode, stats.dUrl, stats.resId, stats.resType));
		}
	}

	@Override
	public void onPackageChanged(String packageName, boolean replace) {
		refreshLocalApp(packageName);
		PackageStats stats = tasks.get(packageName);
		if (stats != null && stats.state == PackageStats.STATE_PENDING) {
			tasks.remove(packageName);
		}
		notifyChanged(PackageEvent.ACTION_REPLACED, packageName);
	}
}
