/*
 * Handler with no message cases of its own; the no-argument constructor binds it to the Looper of
 * the thread that creates it.
 */
package com.pelnora.mobile110.activity;

import android.os.Handler;
import android.os.Message;

class CarStatusHandler extends Handler {

	private final CarStatusActivity activity;
	
	CarStatusHandler(CarStatusActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
	}
	
}
