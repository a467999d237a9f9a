/*
 * Asks user/driver/info for the current user's driver record, sending no parameters, and stores
 * the returned sid. A null body posts failure code 20489.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;

import org.json.JSONObject;

public class DriverInfoUserRequest extends BaseRequest{
	
	private String sid;

	public DriverInfoUserRequest(Context context) {
		super(context);
	}

	@Override
	void onResponse(RequestThread thread) {
		int result = 0;
		int err = 0;
		
		JSONObject jsobObject = thread.getData();
		if(jsobObject != null){
			// An absent key gives an empty sid alongside a success status.
			sid = jsobObject.optString("sid");
		}else{
			result = 1;
			err = 20489;
		}
		
		postStatus(thread, result, err);
	}

	@Override
	String getPath() {
		return ServerUrls.buildUrl("user/driver/info");
	}

	@Override
	RequestParams getParams() {
		return null;
	}

	public String getSid() {
		return sid;
	}

}
