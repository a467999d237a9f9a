/*
 * Packs a callback, a context and a result value so that GenericRequest.notifyResult can pass the
 * value to ContextInitializer.initWith on an Activity's UI thread through runOnUiThread.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

class DeliverResultRunnable implements Runnable {
	final Object value;
	final GenericRequest owner;
	final ContextInitializer callback;
	final Context context;

	DeliverResultRunnable(GenericRequest genericRequest,
			ContextInitializer callback, Context context, Object value) {
		this.owner = genericRequest;
		this.callback = callback;
		this.context = context;
		this.value = value;
	}

	@Override
	public void run() {
		callback.initWith(context, value);
	}

}
