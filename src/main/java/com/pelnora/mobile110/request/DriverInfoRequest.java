/*
 * Sends licence and archive numbers to driver/info with force_update "1" and auto_bind "0", and
 * keeps the returned sid for getSid. A missing JSON body posts failure with code 20489.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;

import org.json.JSONObject;

public class DriverInfoRequest extends BaseRequest {
	
	private String sid;
	
	private String licenseNo;
	private String archiveNo;

	public DriverInfoRequest(Context context, String licenseNo, String archiveNo) {
		super(context);
		this.licenseNo = licenseNo;
		this.archiveNo = archiveNo;
	}

	@Override
	void onResponse(RequestThread thread) {
		int result = 0;
		int err = 0;
		
		JSONObject jsobObject = thread.getData();
		if(jsobObject != null){
			// sid stays null when the body is missing, and becomes an empty string when the key is
			// absent while the status still reports success.
			sid = jsobObject.optString("sid");
		}else{
			result = 1;
			err = 20489;
		}
		
		postStatus(thread, result, err);
	}

	@Override
	String getPath() {
		return ServerUrls.buildUrl("driver/info");
	}

	@Override
	RequestParams getParams() {
		RequestParams params = new RequestParams();
		params.put("jszh", licenseNo);
		params.put("dabh", archiveNo);
		// These two flags are fixed and do not depend on the constructor arguments.
		params.put("force_update", "1");
		params.put("auto_bind", "0");
		return params;
	}

	public String getSid() {
		return sid;
	}
	
}
