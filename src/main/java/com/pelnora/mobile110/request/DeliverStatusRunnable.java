/*
 * Wraps a ContextInitializer and a context so that GenericRequest.notifyDone can call init on an
 * Activity's UI thread through runOnUiThread, with no result value.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

class DeliverStatusRunnable implements Runnable {

	final GenericRequest owner;
	final ContextInitializer callback;
	final Context context;

	DeliverStatusRunnable(GenericRequest genericRequest,
			ContextInitializer callback, Context context) {
		this.owner = genericRequest;
		this.callback = callback;
		this.context = context;
	}

	@Override
	public void run() {
		callback.init(context);
	}

}
