/*
 * Parses the Weibo user-info response into a new thirdPartyUser on Register3rdActivity and keeps
 * the raw response in thirdPartyUserJson. Unlike the QQ path, an empty name is still stored.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.mobile110.model.User;
import com.pelnora.mobile110.share.weibo.WeiboUserInfo;
import com.sina.weibo.sdk.exception.WeiboException;
import com.sina.weibo.sdk.net.RequestListener;

/**
 * 微博用户信息监听器
 */
class WeiboUserInfoListener implements RequestListener {

	final Register3rdActivity activity;

	WeiboUserInfoListener(Register3rdActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onComplete(String response) {
		WeiboUserInfo userInfo = WeiboUserInfo.parse(response);
		activity.thirdPartyUser = new User();
		activity.thirdPartyUser.user_name = userInfo.name;
		// A gender of "m" maps to 1 and anything else maps to 2, which matches the QQ listener's
		// values.
		activity.thirdPartyUser.gender = "m".equals(userInfo.gender) ? 1 : 2;
		activity.thirdPartyUser.avatar = userInfo.avatarUrl;
		activity.thirdPartyUserJson = response;
	}

	@Override
	public void onWeiboException(WeiboException e) {
	}

}
