/*
 * Asks the server to end the session, sending no parameters, and reports success on any
 * zero-result reply.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;

/**
 * 用户登出
 * 
 */
public class LogoutRequest extends BaseRequest {

	public LogoutRequest(Context context) {
		super(context);
	}

	@Override
	void onResponse(RequestThread thread) {
		postStatus(thread, 0, 0);

	}

	@Override
	String getPath() {
		return ServerUrls.buildUrl("user/logout");
	}

	@Override
	RequestParams getParams() {
		return null;
	}

}
