/*
 * Sends a new phone number with its verification code and reports success on any zero-result reply
 * without reading the reply data.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;

/**
 * 修改手机号
 * 
 */
public class ChangePhoneRequest extends BaseRequest {

	private String phone;
	private String code;

	public ChangePhoneRequest(Context context, String phone, String code) {
		super(context);
		this.phone = phone;
		this.code = code;
	}

	@Override
	void onResponse(RequestThread thread) {
		postStatus(thread, 0, 0);
	}

	@Override
	String getPath() {
		return ServerUrls.buildUrl("user/changephone");
	}

	@Override
	RequestParams getParams() {
		RequestParams params = new RequestParams();
		// The number goes under key phone_number, the code under code.
		params.put("phone_number", phone);
		params.put("code", code);
		return params;
	}

}
