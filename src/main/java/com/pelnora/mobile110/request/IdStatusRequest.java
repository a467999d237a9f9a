/*
 * Fetches the user's ID verification status, copies the reply's fields into a UserIdStatus
 * readable through getUserIdStatus, and caches each reply per user so a failed network call, or an
 * offline sendRequest, can be answered from the last stored reply.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.model.UserIdStatus;

import org.json.JSONObject;

/**
 * 获取用户身份证认证状态
 * 
 */
public class IdStatusRequest extends BaseRequest {

	public IdStatusRequest(Context context) {
		super(context);
	}

	@Override
	void onResponse(RequestThread thread) {
		JSONObject jsonObject = thread.getData();
		// Missing fields default to 0 for optInt and an empty string for optString; a cached reply
		// is parsed the same way.
		idStatus = new UserIdStatus();
		idStatus.status = jsonObject.optInt("status");
		idStatus.failure_desc = jsonObject.optString("failure_desc");
		idStatus.fail_idcard = jsonObject.optString("fail_idcard");
		idStatus.fail_name = jsonObject.optString("fail_name");
		idStatus.fail_type = jsonObject.optInt("fail_type");
		idStatus.times = jsonObject.optInt("times");
		idStatus.limit_tips = jsonObject.optString("limit_tips");
		idStatus.max_times = jsonObject.optString("max_times");
		idStatus.verified_max_times = jsonObject
				.optString("verified_max_times");
		
		JSONObject userInfo = jsonObject.optJSONObject("user_info");
		// info stays null when the reply has no user_info object.
		if (userInfo != null) {
			idStatus.info = new UserIdStatus.Info();
			idStatus.info.idcard = userInfo.optString("idcard");
			idStatus.info.name = userInfo.optString("name");
			idStatus.info.phone_number = userInfo.optString("phone_number");
		}
		postStatus(thread, 0, 0);
	}

	@Override
	String getPath() {
		return ServerUrls.buildUrl("v3/idcard/attest/apply/status");
	}

	@Override
	RequestParams getParams() {
		return null;
	}

	@Override
	protected boolean usesCache() {
		return true;
	}

	@Override
	protected String getCacheKey() {
		// Key is the prefix plus the current user id, e.g. user 42 gives
		// UserIdStatusRequestData_42, so each user keeps a separate entry.
		PelnoRaApp app = PelnoRaApp.getInstance();
		StringBuilder builder = new StringBuilder();
		builder.append("UserIdStatusRequestData_");
		builder.append(UserManager.getCurrentUser(app).user_id);
		return builder.toString();
	}

	@Override
	protected String getCacheExtra() {
		// Constant extra key passed alongside the cache key on both reads and writes.
		return "1";
	}

	@Override
	protected boolean shouldSaveCache() {
		return true;
	}

	private UserIdStatus idStatus;

	/**
	 * 获取身份证认证状态
	 * 
	 * @return
	 */
	public UserIdStatus getUserIdStatus() {
		return idStatus;
	}

}
