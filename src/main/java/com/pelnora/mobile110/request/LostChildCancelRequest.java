/*
 * Cancels a lost-child report by putting the child id into the path and sending an empty reason.
 * Success is posted without reading the reply.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;

import java.io.UnsupportedEncodingException;

import org.json.JSONException;

public class LostChildCancelRequest extends BaseRequest{
	
	private String childId;
	
	public LostChildCancelRequest(Context context, String childId) {
		super(context);
		this.childId = childId;
	}

	@Override
	void onResponse(RequestThread thread) throws UnsupportedEncodingException,
			JSONException {
		int result = 0;
		int err = 0;
		
		postStatus(thread, result, err);
	}

	@Override
	String getPath() {
		// Example: childId "42" gives the path lost/child/42/cancel before buildUrl adds the
		// server base.
		return ServerUrls.buildUrl(String.format("lost/child/%s/cancel", childId));
	}

	@Override
	RequestParams getParams() {
		RequestParams params = new RequestParams();
		params.put("reason", "");
		return params;
	}
	
}
