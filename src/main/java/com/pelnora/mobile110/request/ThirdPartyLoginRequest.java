/*
 * Logs in with a third-party account: sends openid, source, device udid, access token and an
 * optional unionid, turns a successful reply into an AppInit, and keeps the xtoken from a reply
 * with code 6024 for a later resubmission.
 */
package com.pelnora.mobile110.request;

import android.content.Context;
import android.text.TextUtils;

import com.pelnora.entity.ServerResponse;
import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.model.AppInit;

import org.json.JSONObject;

/**
 * 第三方登录
 * 
 */
public class ThirdPartyLoginRequest extends BaseRequest {
	String openId;
	String unionId;
	int source;
	String accessToken;
	String udid;
		
	private String xToken;
	private AppInit appInit;

	public ThirdPartyLoginRequest(Context context, String openId, int source, String accessToken) {
		super(context);
		this.openId = openId;
		this.source = source;
		this.accessToken = accessToken;
		// The device id is read once at construction.
		this.udid = UserManager.getDeviceId(context);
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
	
	public void setUnionId(String unionId) {
		this.unionId = unionId;
	}

	@Override
	String getPath() {
		return ServerUrls.buildUrl("user/login3rd");
	}

	@Override
	RequestParams getParams() {
		RequestParams params = new RequestParams();
		params.put("openid", openId);
		// source is sent as its decimal text, e.g. 2 becomes "2".
		params.put("source", String.valueOf(source));
		params.put("udid", udid);
		params.put("access_token", accessToken);
		// unionid is sent only when setUnionId gave a non-empty value before the request started,
		// since getParams runs at start.
		if (!TextUtils.isEmpty(unionId)) {
			params.put("unionid", unionId);
		}
		return params;
	}
	
	@Override
	protected void onAfterParse(RequestThread requestItem) {
		// Runs before the failure status is posted, so listeners seeing code 6024 can already read
		// getXToken; a reply without a data object leaves xToken unchanged.
		super.onAfterParse(requestItem);
		JSONObject data = requestItem.getData();
		if (data == null) {
			return;
		}
		ServerResponse result = requestItem.getResult();
		if (result == null) {
			return;
		}
		if (result.resultCode == 6024) {
			xToken = data.optString("xtoken");
		}
	}

	/**
	 * 获取来源
	 * @return
	 */
	public int getSource() {
		return source;
	}

	/**
	 * 获取初始化对象
	 * @return
	 */
	public AppInit getAppInit() {
		return appInit;
	}

	/**
	 * 当未注册时，用于再次提交使用
	 * @return
	 */
	public String getXToken() {
		return xToken;
	}

}
