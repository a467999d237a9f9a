/*
 * Resolves a licence id, sent as qid to user/driver/license, into a sid that getSid exposes once
 * the status is posted. A missing body posts code 20489 and leaves sid null.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;

import org.json.JSONObject;

public class LicenseIdRequest extends BaseRequest {
	
	private String licenseId;
	private String sid;

	public LicenseIdRequest(Context context, String licenseId){
		super(context);
		this.licenseId = licenseId;
	}
	
	@Override
	void onResponse(RequestThread thread) {
		int result = 0;
		int err = 0;
		
		JSONObject jsonObject = thread.getData();
		if(jsonObject != null){
			// An absent key yields an empty sid while the status still reports success.
			sid = jsonObject.optString("sid");
		}else{
			result = 1;
			err = 20489;
		}
		
		postStatus(thread, result, err);
	}

	@Override
	String getPath() {
		return ServerUrls.buildUrl("user/driver/license");
	}

	@Override
	RequestParams getParams() {
		RequestParams params = new RequestParams();
		params.put("qid", this.licenseId);
		return params;
	}
	
	public String getSid(){
		return sid;
	}

}
