/*
 * Submits a licence number (jszh) and an archive number (dabh) to driver/bind and stores the sid
 * from the reply, which getSid exposes once the status is posted. The status is posted with fixed
 * zeros.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;

import org.json.JSONObject;

public class DriverBindRequest extends BaseRequest {
	
	private String sid;
	private String licenseNo;
	private String archiveNo;

	public DriverBindRequest(Context context, String licenseNo, String archiveNo) {
		super(context);
		this.licenseNo = licenseNo;
		this.archiveNo = archiveNo;
	}

	@Override
	void onResponse(RequestThread thread) {
		int result = 0;
		int err = 0;
		
		JSONObject object = thread.getData();
		// optString returns an empty string, not null, when sid is missing.
		sid = object.optString("sid");
		
		postStatus(thread, result, err);
	}

	@Override
	String getPath() {
		return ServerUrls.buildUrl("driver/bind");
	}

	@Override
	RequestParams getParams() {
		RequestParams params = new RequestParams();
		params.put("jszh", licenseNo);
		params.put("dabh", archiveNo);
		return params;
	}

	/**
	 * Null until onResponse has run.
	 */
	public String getSid() {
		return sid;
	}
	
}
