/*
 * Builds and starts an HttpTask on a background thread for GenericRequest.startAsync. The task is
 * tagged with the url passed in and given a RequestTaskListener. It is registered in callbackMap
 * under requestId before it starts, so the listener can remove it later.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.http.HttpTask;

class RequestThread2 extends Thread {
	final GenericRequest owner;
	final String url;
	final Context context;
	final boolean cacheEnabled;
	final long requestId;

	RequestThread2(GenericRequest genericRequest, boolean cacheEnabled, String url, Context context,
			long requestId) {
		this.owner = genericRequest;
		this.cacheEnabled = cacheEnabled;
		this.url = url;
		this.context = context;
		this.requestId = requestId;
	}

	@Override
	public void run() {
		// The HTTP target comes from the owner's url and context; this thread's url field only
		// becomes the tag.
		HttpTask task = new HttpTask(owner.context, owner.url, cacheEnabled);
		task.setTag(url);
		task.addListener(new RequestTaskListener(this));
		GenericRequest.callbackMap.put(requestId, task);
		task.start();
	}

}
