/*
 * Handles the WeChat authorization broadcast once. On error code 0 it passes the response code to
 * the token exchange, then unregisters itself whatever the outcome.
 */
package com.pelnora.mobile110.icons;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class WechatCallbackReceiver extends BroadcastReceiver {
	final ThirdPartyLogin owner;

	WechatCallbackReceiver(ThirdPartyLogin owner) {
		this.owner = owner;
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		if ("wechat_callback".equals(intent.getAction())) {
			// A missing extra yields -1000, which, like any non-zero code, skips the exchange.
			int errorCode = intent.getIntExtra("error_code", -1000);
			switch (errorCode) {
			// 0 为授权成功
			case 0:
				String token = intent.getStringExtra("resp_token");
				owner.requestWechatToken(token);

				break;
			}
		}

		try {
			// Caught because unregistering a receiver that is no longer registered throws.
			owner.activity.unregisterReceiver(this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
