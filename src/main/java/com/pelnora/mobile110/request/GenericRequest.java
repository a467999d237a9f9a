/*
 * Runs a request against any server path with parameters supplied by the caller, and hands the
 * outcome to a ContextInitializer. onResponse chooses the payload form: a Gson object of
 * responseClass when one is set, otherwise the JSON object, and failing that the JSON array.
 * Results go out through notifyResult and completion through notifyDone, and both switch to the UI
 * thread when the context is an Activity. The instance registers itself as its own status
 * listener, so a posted status of 1 also triggers notifyDone. startAsync instead launches a
 * RequestThread2, whose HttpTask stays in the static callbackMap until RequestTaskListener removes
 * it.
 */
package com.pelnora.mobile110.request;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.pelnora.http.HttpTask;
import com.pelnora.mobile110.api.ServerUrls;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class GenericRequest extends BaseRequest implements DataStatusListener {
	private final HashMap<String, Object> params;
	private final ContextInitializer callback;
	final String url;
	private final Context callerContext;
	/**
	 * Null selects JSON handling in onResponse; any other value makes Gson deserialize the raw
	 * response text into this class.
	 */
	private Class responseClass;
	public GenericRequest(Context context, String url,
			ContextInitializer callback) {
		this(context, url, new HashMap<String, Object>(), callback, null);
	}
	public GenericRequest(Context context, String url,
			ContextInitializer callback, Class responseClass) {
		this(context, url, new HashMap<String, Object>(), callback, responseClass);
	}
	public GenericRequest(Context context, String url, HashMap<String, Object> params,
			ContextInitializer callback) {
		this(context, url, params, callback, null);
	}
	public GenericRequest(Context context, String url, HashMap<String, Object> params,
			ContextInitializer callback, Class responseClass) {
		super(context);
		callerContext = context;
		this.params = params;
		this.callback = callback;
		this.url = url;
		this.responseClass = responseClass;
		// Because the instance registers itself, status posts from BaseRequest reach
		// DataStatusChanged below.
		addListener(this);
	}

	@Override
	public void DataStatusChanged(RequestThread thread, int status, int errorCode) {
		if (status == 1) {
			notifyDone(callerContext);
		}
	}
	
	// Running tasks, keyed by the id returned from startAsync
	static final Map<Long, HttpTask> callbackMap = new HashMap<Long, HttpTask>();
	
	public long startAsync(String url, boolean asyncStart) {
		final ContextInitializer callback = this.callback;
		final Context context = this.callerContext;
		// The current time in milliseconds serves as both the returned id and the callbackMap key.
		final long requestId = System.currentTimeMillis();
		// asyncStart reaches RequestThread2 as its cacheEnabled flag, and the url argument becomes
		// the task tag that RequestTaskListener later delivers as the result.
		new RequestThread2(this, asyncStart, url, context, requestId).start();
		return requestId;
	}
	
	void notifyDone(Context context) {
		if (callback != null) {
			// For an Activity, runOnUiThread queues the callback onto the UI thread; any other
			// context gets the callback on the calling thread.
			if (context instanceof Activity) {
				((Activity)context).runOnUiThread(new DeliverStatusRunnable(this,
						 callback, context));
			} else {
				callback.init(context);
			}
		}
	}
	
	void notifyResult(Context context, Object result) {
		if (callback != null) {
			if (context instanceof Activity) {
				((Activity)context).runOnUiThread(new DeliverResultRunnable(this,
						callback, context, result));
			} else {
				callback.initWith(context, result);
			}
		}
	}
	@Override
	void onResponse(RequestThread thread) {
		// A null thread skips all parsing and only signals completion.
		if (thread == null) {
			notifyDone(callerContext);
		} else if (responseClass != null) {
			String text = thread.getResponseText();
			Object obj = new Gson().fromJson(text, responseClass);
			notifyResult(callerContext, obj);
		} else {
			JSONObject result = thread.getData();
			if (result != null) {
				notifyResult(callerContext, result);
			} else {
				JSONArray resultArray = thread.getDataArray();
				if (resultArray != null) {
					notifyResult(callerContext, resultArray);
				}
				// After an array result notifyDone also fires, so the callback receives initWith
				// and then init; when there is neither an object nor an array, only init runs.
				notifyDone(callerContext);
			}
		}
	}
	@Override
	String getPath() {
		return ServerUrls.buildUrl(url);
	}
	@Override
	RequestParams getParams() {
		return new RequestParams(params);
	}
	
}
