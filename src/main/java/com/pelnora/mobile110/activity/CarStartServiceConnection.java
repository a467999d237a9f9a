/*
 * Keeps the activity's carService in step with the bound service: it is set from the binder on
 * connect and cleared on disconnect, so code that uses carService must handle null. The cast
 * requires the service to return a ServiceBinder.
 */
package com.pelnora.mobile110.activity;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.pelnora.mobile110.service.ServiceBinder;

class CarStartServiceConnection implements ServiceConnection {

	private final CarStartActivity activity;
	
	CarStartServiceConnection(final CarStartActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onServiceConnected(ComponentName name, IBinder binder) {
		ServiceBinder sBinder = (ServiceBinder) binder;
		activity.carService = sBinder.getService();
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		activity.carService = null;
	}

}
