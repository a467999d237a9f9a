package com.pelnora.mobile110.share.weibo;

import android.content.Context;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;

/**
 * The Weibo users API: the profile of a signed-in account (users/show).
 */
public class WeiboUserApi extends WeiboRequestBase {

    private static final String URL_USERS_SHOW = "https://api.weibo.com/2/users/show.json";

    private final String appKey;

    public WeiboUserApi(Context context, String appKey, Oauth2AccessToken accessToken) {
        super(context, null, accessToken);
        this.appKey = appKey;
    }

    public void fetchUserInfo(long uid, RequestListener listener) {
        WeiboParameters params = new WeiboParameters(appKey);
        params.put("uid", String.valueOf(uid));
        executeRequest(URL_USERS_SHOW, params, "GET", listener);
    }
}
