/*
 * Unbinds one car by id: the %s in the built URL is replaced by carId, no parameters are sent, and
 * any zero-result reply counts as success.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;

/**
 * 解除车辆的绑定
 * 
 */
public class CarUnbindRequest extends BaseRequest {

	private String carId;

	public CarUnbindRequest(Context context, String carId) {
		super(context);
		this.carId = carId;
	}

	@Override
	void onResponse(RequestThread thread) {
		postStatus(thread, 0, 0);
	}

	@Override
	String getPath() {
		return String.format(ServerUrls.buildUrl("car/mycars/%s/unbind"),
				carId);
	}

	@Override
	RequestParams getParams() {
		return null;
	}

}
