/*
 * Queries driver/bind/result for one sid and posts success without reading the reply.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;

public class DriverBindResultRequest extends BaseRequest{
	
	private String sid;

	public DriverBindResultRequest(Context context, String sid) {
		super(context);
		this.sid = sid;
	}

	@Override
	void onResponse(RequestThread thread) {
		int result = 0;
		int err = 0;
		
		postStatus(thread, result, err);
	}
	
	/**
	 * Lets the same instance target another sid before it is sent.
	 */
	public void setSid(String sid) {
		this.sid = sid;
	}

	@Override
	String getPath() {
		return ServerUrls.buildUrl("driver/bind/result");
	}

	@Override
	RequestParams getParams() {
		RequestParams params = new RequestParams();
		params.put("sid", sid);
		return params;
	}
	
}
