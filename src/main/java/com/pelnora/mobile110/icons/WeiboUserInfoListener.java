/*
 * Keeps the Weibo profile response as userInfo and submits the bind request with platform code 3;
 * request errors are ignored.
 */
package com.pelnora.mobile110.icons;

import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

class WeiboUserInfoListener implements RequestListener {
	final ThirdPartyLogin owner;

	WeiboUserInfoListener(ThirdPartyLogin owner) {
		this.owner = owner;
	}

	@Override
	public void onComplete(String response) {
		owner.userInfo = response;

		owner.bindAccount(3);
	}

	@Override
	public void onWeiboException(WeiboException exception) {
	}
}
