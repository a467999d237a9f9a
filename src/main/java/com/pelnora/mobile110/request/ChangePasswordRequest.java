/*
 * Sends a new password with its verification code to the server and reports success for any
 * zero-result reply, ignoring the reply data.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;

/**
 * 更改密码请求
 * 
 */
public class ChangePasswordRequest extends BaseRequest {

	private String password;
	private String code;

	public ChangePasswordRequest(Context context, String password, String code) {
		super(context);
		this.password = password;
		this.code = code;
	}

	@Override
	void onResponse(RequestThread thread) {
		postStatus(thread, 0, 0);
	}

	@Override
	String getPath() {
		return ServerUrls.buildUrl("user/passwd");
	}

	@Override
	RequestParams getParams() {
		RequestParams params = new RequestParams();
		// The server receives the password under key passwd and the code under code.
		params.put("passwd", password);
		params.put("code", code);
		return params;
	}

}
