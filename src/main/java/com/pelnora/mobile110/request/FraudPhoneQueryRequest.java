/*
 * Sends a phone number to fraud/phone/query and keeps the returned sid. FraudPhoneResultRequest
 * posts the same sid parameter to fraud/phone/result.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;

import org.json.JSONObject;

public class FraudPhoneQueryRequest extends BaseRequest {
	
	private String phoneNumber;
	private String sid;
	
	public FraudPhoneQueryRequest(Context context, String phoneNumber) {
		super(context);
		this.phoneNumber = phoneNumber;
	}
	
	@Override
	void onResponse(RequestThread thread) {
		JSONObject data = thread.getData();
		if (data != null) {
			// A missing sid still posts success, and getSid then returns what optString gives for
			// an absent key.
			sid = data.optString("sid");
			postStatus(thread, 0, 0);
		} else {
			postStatus(thread, 1, 20489);
		}
	}
	
	@Override
	String getPath() {
		return ServerUrls.buildUrl("fraud/phone/query");
	}
	
	/**
	 * Delegates to startPlain from BaseRequest, so this request starts by that path and not by the
	 * default one.
	 */
	@Override
	public long startDirect() {
		return startPlain();
	}
	@Override
	RequestParams getParams() {
		return new RequestParams().put("phone_number", phoneNumber);
	}
	public String getSid() {
		return sid;
	}
	
	
}
