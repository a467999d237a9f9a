package com.pp.sdk.foundation.pm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用安装卸载的广播. 第一个监听注册时注册广播
 */
public class PPPackageReceiver extends BroadcastReceiver {
	private static PPPackageReceiver receiver;
	private static final List<PackageChangeListener> listeners = new ArrayList<PackageChangeListener>();

	public interface PackageChangeListener {
		void onPackageInstalled(String packageName);

		void onPackageRemoved(String packageName, boolean replace);

		void onPackageChanged(String packageName, boolean replace);
	}

	public static synchronized void registerListener(Context context, PackageChangeListener listener) {
		if (listener == null || listeners.contains(listener)) {
			return;
		}
		listeners.add(listener);
		if (receiver == null) {
			receiver = new PPPackageReceiver();
			IntentFilter filter = new IntentFilter();
			filter.addAction(Intent.ACTION_PACKAGE_ADDED);
			filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
			filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
			filter.addDataScheme("package");
			context.getApplicationContext().registerReceiver(receiver, filter);
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		Uri data = intent.getData();
		String packageName = data == null ? null : data.getSchemeSpecificPart();
		if (packageName == null) {
			return;
		}
		boolean replacing = intent.getBooleanExtra(Intent.EXTRA_REPLACING, false);
		List<PackageChangeListener> copy;
		synchronized (PPPackageReceiver.class) {
			copy = new ArrayList<PackageChangeListener>(listeners);
		}
		String action = intent.getAction();
		for (PackageChangeListener listener : copy) {
			if (Intent.ACTION_PACKAGE_ADDED.equals(action)) {
				// 覆盖安装时先后收到REMOVED(replacing)、ADDED(replacing)和REPLACED, 只在REPLACED时通知变化
				if (!replacing) {
					listener.onPackageInstalled(packageName);
				}
			} else if (Intent.ACTION_PACKAGE_REMOVED.equals(action)) {
				listener.onPackageRemoved(packageName, replacing);
			} else if (Intent.ACTION_PACKAGE_REPLACED.equals(action)) {
				listener.onPackageChanged(packageName, true);
			}
		}
	}
}
