/*
 * Marks the shift sid as finished, sending succ as "1" or "0", and posts success without
 * inspecting the response.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;

public class CarShiftCompleteRequest extends BaseRequest {
	
	public String sid;
	/**
	 * Public and mutable, so callers can change it until getParams reads it.
	 */
	public boolean succ;

	public CarShiftCompleteRequest(Context context, String sid, boolean succ) {
		super(context);
		this.sid = sid;
		this.succ = succ;
	}

	@Override
	void onResponse(RequestThread thread) {
		int result = 0;
		int err = 0;
		
		postStatus(thread, result, err);
	}

	@Override
	String getPath() {
		return ServerUrls.buildUrl("car/shift/complete");
	}

	@Override
	RequestParams getParams() {
		RequestParams params = new RequestParams();
		params.put("sid", sid);
		params.put("succ", succ ? "1" : "0");
		return params;
	}

}
