/*
 * Sends a phone number and a reason to the fraud/phone/mark endpoint, then keeps the server's
 * result code and description. onResponse posts the status that listeners receive, and callers
 * read isSuccess and getResultDesc afterwards.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;

import org.json.JSONObject;

public class FraudPhoneMarkRequest extends BaseRequest {
	
	private int resultCode;
	private String resultDesc;
	private String phoneNumber;
	private String reason;
	
	public FraudPhoneMarkRequest(Context context, String phoneNumber, String reason) {
		super(context);
		this.phoneNumber = phoneNumber;
		this.reason = reason;
	}
	
	@Override
	void onResponse(RequestThread thread) {
		JSONObject data = thread.getData();
		if (data != null) {
			// optInt returns 0 when "result" is absent, so a data object without that key counts
			// as success in isSuccess.
			resultCode = data.optInt("result");
			resultDesc = data.optString("desc");
			postStatus(thread, 0, 0);
		} else {
			// When there is no JSON data object, status 1 with error code 20489 is posted instead
			// of 0, 0.
			postStatus(thread, 1, 20489);
		}
	}
	
	@Override
	String getPath() {
		return ServerUrls.buildUrl("fraud/phone/mark");
	}
	
	@Override
	RequestParams getParams() {
		return new RequestParams().put("phone_number", phoneNumber)
				.put("reason", reason);
	}
	
	public boolean isSuccess() {
		return resultCode == 0;
	}
	
	public String getResultDesc() {
		return resultDesc;
	}
	
}
