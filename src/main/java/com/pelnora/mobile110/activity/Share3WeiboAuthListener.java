/*
 * Receives Weibo authorization results for Share3DialogActivity and stores an accepted access
 * token in WeiboTokenStore, using the application context.
 */
package com.pelnora.mobile110.activity;

import android.os.Bundle;

import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.share.WeiboTokenStore;
import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

class Share3WeiboAuthListener implements WeiboAuthListener {

	final Share3DialogActivity activity;

	Share3WeiboAuthListener(Share3DialogActivity activity) {
		this.activity = activity;
	}
	@Override
	public void onCancel() {
	}

	@Override
	public void onComplete(Bundle values) {
		// A valid token is saved exactly as parsed. Cancel and errors leave the stored token
		// unchanged.
		Oauth2AccessToken token = Oauth2AccessToken.parseAccessToken(values);
		// isSessionValid rejects tokens that are empty or already expired, so such tokens are
		// never saved.
		if (token != null && token.isSessionValid()) {
			WeiboTokenStore.save(PelnoRaApp.getInstance(), token);
		}
	}

	@Override
	public void onWeiboException(WeiboException e) {
	}

}
