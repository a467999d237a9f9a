/*
 * Fetches one child's details from lost/child/{id}/detail with no parameters and keeps the whole
 * response JSON as the result. The status is success exactly when that JSON is non-null.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;

import org.json.JSONObject;

public class LostChildDetailRequest extends BaseRequest {
	
	String childId;
	JSONObject detail;

	public LostChildDetailRequest(Context context, String childId) {
		super(context);
		this.childId = childId;
	}

	@Override
	void onResponse(RequestThread thread) {
		int result = 0;
		int err = 0;
		
		// Assigned even when null, so a failed response clears an earlier result.
		detail = thread.getData();
		if(null != detail){
			result = 0;
			err = 0;
		} else {
			result = 1;
			err = 20489;
		}
		
		postStatus(thread, result, err);
	}

	@Override
	String getPath() {
		return ServerUrls.buildUrl(String.format("lost/child/%s/detail", childId));
	}

	@Override
	RequestParams getParams() {
		return null;
	}

	public JSONObject getDetail(){
		return detail;
	}
	
}
