package com.pp.sdk.foundation.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pp.sdk.main.MainThreadHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 网络变化广播. 第一个监听注册时注册广播, 最后一个注销时注销
 */
public class PPNetWorkReceiver extends BroadcastReceiver {
	private static PPNetWorkReceiver receiver;
	private static final List<NetworkChangeListener> listeners = new ArrayList<NetworkChangeListener>();

	public interface NetworkChangeListener {
		/**
		 * @param netType 当前网络类型(ConnectivityManager.TYPE_*), 没有网络时为-1
		 */
		void onDialogAction(int netType);
	}

	public static boolean isNetworkAvailable() {
		return NetworkUtil.isNetworkAvailable(MainThreadHelper.getAppContext());
	}

	public static synchronized void register(Context context, NetworkChangeListener listener) {
		if (listener == null || listeners.contains(listener)) {
			return;
		}
		listeners.add(listener);
		if (receiver == null) {
			receiver = new PPNetWorkReceiver();
			context.getApplicationContext().registerReceiver(receiver,
					new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		}
	}

	public static synchronized void unregister(Context context, NetworkChangeListener listener) {
		listeners.remove(listener);
		if (listeners.isEmpty() && receiver != null) {
			try {
				context.getApplicationContext().unregisterReceiver(receiver);
			} catch (Exception e) {
				e.printStackTrace();
			}
			receiver = null;
		}
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		int type = info != null && info.isConnected() ? info.getType() : -1;
		List<NetworkChangeListener> copy;
		synchronized (PPNetWorkReceiver.class) {
			copy = new ArrayList<NetworkChangeListener>(listeners);
		}
		for (NetworkChangeListener listener : copy) {
			listener.onDialogAction(type);
		}
	}
}
