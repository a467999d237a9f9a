/*
 * Base class for calls to the Weibo API through the Sina Weibo SDK. It holds the context, the
 * redirect URL and the OAuth2 access token. executeRequest adds the token to the parameters and
 * sends the call asynchronously with AsyncWeiboRunner. Subclasses supply the URL, the parameters,
 * the HTTP method and the listener.
 */
package com.pelnora.mobile110.share.weibo;

import android.content.Context;
import android.text.TextUtils;

import com.sina.weibo.sdk.auth.Oauth2AccessToken;
import com.sina.weibo.sdk.net.AsyncWeiboRunner;
import com.sina.weibo.sdk.net.RequestListener;
import com.sina.weibo.sdk.net.WeiboParameters;
import com.sina.weibo.sdk.utils.LogUtil;

public abstract class WeiboRequestBase {
    private static final String TAG = WeiboRequestBase.class.getName();

    protected String redirectUrl;
    // Access Token
    protected Oauth2AccessToken accessToken;
    // 上下文
    protected Context context;

    public WeiboRequestBase(Context context, String redirectUrl, Oauth2AccessToken accessToken) {
        this.context = context;
        this.redirectUrl = redirectUrl;
        this.accessToken = accessToken;
    }

    /**
     * 执行API请求
     *
     * @param url 标识请求的API地址
     * @param params API请求参数
     * @param httpMethod HTTP请求方式
     * @param listener 用于接收请求返回结果
     */
    protected void executeRequest(String url, WeiboParameters params,
                                  String httpMethod, RequestListener listener) {
        // If any argument or the token is missing, the method only logs an error and returns, so
        // the listener is not called in that case.
        if (accessToken == null || TextUtils.isEmpty(url) || null == params
                || TextUtils.isEmpty(httpMethod) || null == listener) {
            LogUtil.e(TAG, "Argument error!");
            return;
        }
        // The caller's params object itself gains the access_token entry before the request is
        // sent.
        params.put("access_token", accessToken.getToken());
        new AsyncWeiboRunner(context).requestAsync(url, params, httpMethod, listener);
    }

}
