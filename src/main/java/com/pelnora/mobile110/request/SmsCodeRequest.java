/*
 * Requests an SMS verification code for a phone number, choosing the endpoint from type: 1
 * profile, 2 passwd, 3 phone, 4 passwd/reset and 5 register. Success is posted without reading the
 * reply.
 */
package com.pelnora.mobile110.request;

import android.content.Context;
import android.text.TextUtils;

import com.pelnora.mobile110.api.ServerUrls;

public class SmsCodeRequest extends BaseRequest {

	private int type;
	private String phone;
	/**
	 * Starts empty; getParams adds code only when it is non-empty.
	 */
	private String code = "";

	public SmsCodeRequest(Context context, String phone, int type) {
		super(context);
		this.type = type;
		this.phone = phone;
	}

	public String getPhone() {
		return phone;
	}

	@Override
	void onResponse(RequestThread thread) {
		int res = 0;
		int errType = 0;
		postStatus(thread, res, errType);
	}
	
	@Override
	String getPath(){
		// Any type outside 1 to 5 leaves the path null.
		String path = null;
		
		if(1 == type){
			path = ServerUrls.buildUrl("sms/profile");
		} else if (2 == type) {
			path = ServerUrls.buildUrl("sms/passwd");
		}
		else if (3 == type) {
			path = ServerUrls.buildUrl("sms/phone");
		}
		else if (4 == type) {
			path = ServerUrls.buildUrl("sms/passwd/reset");
		}
		else if (5 == type) {
			path = ServerUrls.buildUrl("sms/register");
		}
		
		return path;
	}
	
	@Override
	RequestParams getParams() {
		// 发送验证码请求
		RequestParams params = new RequestParams();
		// TextUtils.isEmpty skips both null and "", so the code field is sent only when it holds
		// text.
		if(!TextUtils.isEmpty(code)){
			params.put("code", code);
		}
		params.put("phone_number", phone);
		
		return params;
	}

}
