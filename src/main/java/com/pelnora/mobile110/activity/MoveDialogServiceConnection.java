/*
 * Keeps the dialog's moveService field in step with the service binding. It is set from the binder
 * on connect and cleared on disconnect, which is why the button listeners check it for null.
 */
package com.pelnora.mobile110.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.pelnora.mobile110.service.ServiceBinder;

class MoveDialogServiceConnection implements ServiceConnection {
	final MoveDialogActivity activity;

	MoveDialogServiceConnection(MoveDialogActivity movedialogactivity) {
		activity = movedialogactivity;
	}

	@Override
	public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
		ServiceBinder servicebinder = (ServiceBinder) ibinder;
		activity.moveService = servicebinder.getService();
	}

	@Override
	public void onServiceDisconnected(ComponentName componentname) {
		activity.moveService = null;
	}
}
