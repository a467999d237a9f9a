/*
 * Asks the server for startup data by sending the device udid, parses the reply's data object into
 * an AppInit and reports success, or code 20489 when parsing yields null.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.model.AppInit;

import org.json.JSONObject;

/**
 * 应用初始化请求
 * 
 */
public class AppInitRequest extends BaseRequest {

	/**
	 * Set only when parsing produced a non-null AppInit.
	 */
	private AppInit appInit;
	private String udid;

	public AppInitRequest(Context context, String udid) {
		super(context);
		this.udid = udid;
	}

	@Override
	void onResponse(RequestThread thread) {
		JSONObject data = thread.getData();
		AppInit init = AppInit.parse(data);
		if (init != null) {
			appInit = init;
			postStatus(thread, 0, 0);
		} else {
			postStatus(thread, 1, 20489);
		}
	}

	@Override
	String getPath() {
		return ServerUrls.buildUrl("v2/common/pinit");
	}

	@Override
	RequestParams getParams() {
		RequestParams params = new RequestParams();
		params.put("udid", udid);
		return params;
	}

	/**
	 * 获取设备号
	 * 
	 * @return
	 */
	public String getUdid() {
		return udid;
	}
}
