/*
 * Asks the server to remove the user's ID card binding, sending no parameters, and reports success
 * on any zero-result reply.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;

/**
 * 解除身份证绑定
 * 
 */
public class IdCardUnbindRequest extends BaseRequest {

	public IdCardUnbindRequest(Context context) {
		super(context);
	}

	@Override
	void onResponse(RequestThread thread) {
		postStatus(thread, 0, 0);
	}

	@Override
	String getPath() {
		return ServerUrls.buildUrl("user/idcard/unbind");
	}

	@Override
	RequestParams getParams() {
		return null;
	}

}
