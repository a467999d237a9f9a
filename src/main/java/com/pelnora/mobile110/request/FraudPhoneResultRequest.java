/*
 * Fetches the outcome for an sid from fraud/phone/result and parses it with
 * FraudPhoneResult.parse. The parsed object is kept for getResult, and a status is posted to
 * listeners.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.model.FraudPhoneResult;

public class FraudPhoneResultRequest extends BaseRequest {
	
	private String sid;
	private FraudPhoneResult result;
	
	public FraudPhoneResultRequest(Context context, String sid) {
		super(context);
		this.sid = sid;
	}
	
	@Override
	void onResponse(RequestThread thread) {
		FraudPhoneResult result = FraudPhoneResult.parse(thread.getData());
		// A null parse result leaves any earlier result field untouched and posts status 1 with
		// error code 20489.
		if (result != null) {
			this.result = result;
			postStatus(thread, 0, 0);
		} else {
			postStatus(thread, 1, 20489);
		}
	}
	
	@Override
	String getPath() {
		return ServerUrls.buildUrl("fraud/phone/result");
	}
	
	@Override
	RequestParams getParams() {
		return new RequestParams().put("sid", sid);
	}
	public FraudPhoneResult getResult() {
		return result;
	}
	
}
