/*
 * Asks guardian/signal for a signal string and supplies no parameters. Success is posted only when
 * the JSON data holds a non-empty signal; otherwise status 1 is posted with error code 20489.
 */
package com.pelnora.mobile110.request;

import android.content.Context;

import com.pelnora.mobile110.api.ServerUrls;
import com.pelnora.util.StringUtil;

import org.json.JSONObject;

public class GuardianSignalRequest extends BaseRequest {
	private String signal;

	public GuardianSignalRequest(Context context) {
		super(context);
	}
	@Override
	void onResponse(RequestThread thread) {
		JSONObject data = thread.getData();
		if (data != null) {
			signal = data.optString("signal");
			if (!StringUtil.isEmpty(signal)) {
				postStatus(thread, 0, 0);
				return;
			}
		}
		postStatus(thread, 1, 20489);
	}
	@Override
	String getPath() {
		return ServerUrls.buildUrl("guardian/signal");
	}
	@Override
	RequestParams getParams() {
		return null;
	}
	public String getSignal() {
		return signal;
	}
	
}
