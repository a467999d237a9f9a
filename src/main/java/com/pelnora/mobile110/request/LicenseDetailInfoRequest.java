/*
 * Fetches licence details for a sid from user/driver/info/result and parses the JSON body with
 * LicenseDetail.parse. A missing body and a null parse result both post failure code 20489, so
 * getDetail is non-null after any success.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.mobile110.model.LicenseDetail;

import org.json.JSONObject;

public class LicenseDetailInfoRequest extends BaseRequest {
	
	private String sid;

	private LicenseDetail detail;

	public LicenseDetailInfoRequest(Context context, String sid) {
		super(context);
		this.sid = sid;
	}

	@Override
	void onResponse(RequestThread thread) {
		int result = 0;
		int err = 0;
		
		JSONObject object = thread.getData();
		if(object != null){
			detail = LicenseDetail.parse(object);
			// Parse failure is reported through the status rather than thrown.
			if(null == detail){
				result = 1;
				err = 20489;
			}
		}else{
			result = 1;
			err = 20489;
		}
		
		postStatus(thread, result, err);
	}

	/**
	 * Lets one instance query another sid; the old detail stays until a later response with a body
	 * replaces it.
	 */
	public void setSid(String sid) {
		this.sid = sid;
	}

	@Override
	String getPath() {
		return ServerUrls.buildUrl("user/driver/info/result");
	}

	@Override
	RequestParams getParams() {
		RequestParams params = new RequestParams();
		params.put("sid", sid);
		return params;
	}
	
	public LicenseDetail getDetail(){
		return detail;
	}
	
}
