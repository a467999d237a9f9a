/*
 * Posts one comment text for the shift identified by sid to car/shift/comment and reports success
 * without reading the response body.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;

public class CarShiftCommentRequest extends BaseRequest {
	
	private String sid;
	private String text;

	public CarShiftCommentRequest(Context context, String sid, String text) {
		super(context);
		this.sid = sid;
		this.text = text;
	}

	@Override
	void onResponse(RequestThread thread) {
		int result = 0;
		int err = 0;
		
		// Result and error are fixed at zero, so any reply that reaches onResponse counts as
		// success.
		postStatus(thread, result, err);
	}
	

	@Override
	String getPath() {
		return ServerUrls.buildUrl("car/shift/comment");
	}

	@Override
	RequestParams getParams() {
		RequestParams params = new RequestParams();
		params.put("sid", sid);
		params.put("text", text);
		return params;
	}

}
