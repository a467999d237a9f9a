/*
 * Logs a user in with phone, code and udid; a successful reply becomes an AppInit, and a reply
 * with result code 6003 leaves an xtoken to read through getXToken.
 */
package com.pelnora.mobile110.request;

import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.model.AppInit;

import org.json.JSONObject;

/**
 * 用户登录
 * 
 */
public class LoginRequest extends BaseRequest {

	private String phone, code, udid;

	private AppInit appInit;
	private String xToken;

	@Override
	void onResponse(RequestThread thread) {
		JSONObject data = thread.getData();
		AppInit init = AppInit.parse(data);
		if (init != null) {
			appInit = init;
			postStatus(thread, 0, 0);
		} else {
			// Code 20489 marks a reply whose data could not be parsed into an AppInit.
			postStatus(thread, 1, 20489);
		}
	}

	@Override
	String getPath() {
		return ServerUrls.buildUrl("v2/user/login");
	}

	@Override
	RequestParams getParams() {
		RequestParams params = new RequestParams();
		params.put("phone_number", phone);
		params.put("udid", udid);
		params.put("code", code);
		return params;
	}

	@Override
	protected void onAfterParse(RequestThread requestItem) {
		super.onAfterParse(requestItem);
		if (requestItem.getResult() == null) {
			return;
		}
		if (requestItem.getResult().resultCode == 6003) {
			JSONObject data = requestItem.getData();
			if (data != null) {
				xToken = data.optString("xtoken");
			}
		}
	}

	/**
	 * 获取请求结果
	 * 
	 * @return
	 */
	public AppInit getAppInit() {
		return appInit;
	}

	/**
	 * 获取请求期间的数据
	 * 
	 * @return
	 */
	public String getXToken() {
		return xToken;
	}

	protected LoginRequest() {
		super(null);
	}

}
