/*
 * Deletes the licence whose id is sent as qid to user/driver/license/delete and posts success
 * without looking at the reply.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;

public class LicenseDeleteRequest extends BaseRequest {
	/**
	 * Package-private, so other classes in this package can read or change it before sending.
	 */
	String licenseId;
	
	public LicenseDeleteRequest(Context context, String licenseId){
		super(context);
		this.licenseId = licenseId;
	}

	@Override
	void onResponse(RequestThread thread) {
		int result = 0;
		int err = 0;
		
		postStatus(thread, result, err);
	}

	@Override
	String getPath() {
		return ServerUrls.buildUrl("user/driver/license/delete");
	}

	@Override
	RequestParams getParams() {
		RequestParams params = new RequestParams();
		params.put("qid", this.licenseId);
		return params;
	}

}
