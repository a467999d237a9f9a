/*
 * Shares one dynamically registered ACTION_CLOSE_SYSTEM_DIALOGS receiver among the HomeKeyListener
 * objects held in a static list. addListener registers the receiver on first use and appends the
 * listener. removeListener drops one entry and unregisters the receiver only once the list is
 * empty or was never created. onReceive reads the reason extra and calls onHomeKey for homekey or
 * onRecentApps for recentapps; other reasons are ignored.
 */
package com.pp.sdk.ui.inform;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

public class PPHomeKeyReceiver extends BroadcastReceiver {

	private static PPHomeKeyReceiver instance;
	protected final String reasonKey = "reason";
	protected final String globalActionsReason = "globalactions";
	protected final String recentAppsReason = "recentapps";
	protected final String homeKeyReason = "homekey";
	private static List<HomeKeyListener> listeners;
	/**
	 * Turns false for good when a broadcast arrives after unregistering. From then on, addListener
	 * never registers and removeListener never unregisters.
	 */
	private static boolean canRegister = true;

	private PPHomeKeyReceiver() {
	}

	public static void addListener(Context context, HomeKeyListener listener) {
		if (instance == null && canRegister) {
			instance = new PPHomeKeyReceiver();
			IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
			context.registerReceiver(instance, homeFilter);
		}

		if (listeners == null) {
			listeners = new ArrayList<HomeKeyListener>();
		}
		// Duplicates are kept, so a listener added twice needs two removals before the receiver is
		// unregistered.
		listeners.add(listener);
	}

	public static void removeListener(Context context, HomeKeyListener listener) {
		if (listeners != null) {
			listeners.remove(listener);
			if (listeners.isEmpty()) {
				listeners = null;
			} else {
				return;
			}
		}

		if (instance != null && canRegister) {
			context.unregisterReceiver(instance);
			instance = null;
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if (instance == null) {// 已经注销,就不在接收监听事件
			canRegister = false;
			return;
		}
		String action = intent.getAction();
		if (action == null) {
			return;
		}
		if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
			String reason = intent.getStringExtra(reasonKey);
			if (reason == null) {
				return;
			}
			if (listeners == null) {
				return;
			}
			// Iterating over a copy lets listeners add or remove themselves during the callbacks
			// without disturbing the loop.
			List<HomeKeyListener> snapshot = new ArrayList<HomeKeyListener>(listeners);
			if (reason.equals(homeKeyReason)) {
				// 短按Home键
				for (int i = 0; i < snapshot.size(); i++) {
					HomeKeyListener listener = snapshot.get(i);
					if (listener != null) {
						listener.onHomeKey();
					}
				}
			} else if (reason.equals(recentAppsReason)) {
				// 长按Home键 或者 activity切换键
				for (int i = 0; i < snapshot.size(); i++) {
					HomeKeyListener listener = snapshot.get(i);
					if (listener != null) {
						listener.onRecentApps();
					}
				}
			}
		}
	}

}
