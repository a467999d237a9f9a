/*
 * Uploads a location as JSON under pos, tagged with the session key as move_id when one exists;
 * the session key is read at construction.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.model.UserLocInfo;
import com.pelnora.util.StringUtil;

/**
 * 上传用户位置
 * 
 */
public class LocationUploadRequest extends BaseRequest {

	private UserLocInfo location = null;
	private String moveId;

	public LocationUploadRequest(Context context, UserLocInfo loc) {
		super(context);
		this.location = loc;
		this.moveId = UserManager.getSessionKey();
	}

	/**
	 * No status is posted on success, so listeners hear only failures.
	 */
	@Override
	void onResponse(RequestThread thread) {
	}

	@Override
	String getPath() {
		return ServerUrls.buildUrl("loc");
	}

	@Override
	RequestParams getParams() {
		RequestParams params = new RequestParams();
		// location must be non-null here, since toJson is called on it.
		params.put("pos", location.toJson());
		if (!StringUtil.isEmpty(moveId)) {
			params.put("move_id", moveId);
		}
		return params;
	}

}
