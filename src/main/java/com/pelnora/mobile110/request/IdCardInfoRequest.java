/*
 * Fetches ID card details for the given id from idcard/info/{id} and keeps the card number, real
 * name and user image for the getters, then posts status 0.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;

import org.json.JSONObject;

public class IdCardInfoRequest extends BaseRequest {
	private String id;
	private String idCardNo;
	private String realName;
	private String userImage;

	public IdCardInfoRequest(Context context, String id) {
		super(context);
		this.id = id;
	}
	@Override
	void onResponse(RequestThread thread) {
		JSONObject data = thread.getData();
		idCardNo = data.optString("idcard_no");
		realName = data.optString("real_name");
		userImage = data.optString("user_img");
		postStatus(thread, 0, 0);
	}
	@Override
	String getPath() {
		// The id is formatted into the path before buildUrl runs; for example, id 7 gives
		// idcard/info/7.
		return ServerUrls.buildUrl(String.format("idcard/info/%s",id));
	}
	@Override
	RequestParams getParams() {
		return null;
	}
	public String getIdCardNo() {
		return idCardNo;
	}
	public String getRealName() {
		return realName;
	}
	public String getUserImage() {
		return userImage;
	}
	
}
