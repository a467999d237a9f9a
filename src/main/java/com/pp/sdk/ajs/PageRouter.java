package com.pp.sdk.ajs;

import android.webkit.WebView;

import com.google.gson.Gson;
import com.pp.sdk.ajs.bean.PPAJsBaseBean;
import com.pp.sdk.main.MainThreadHelper;

import java.lang.ref.WeakReference;

/**
 * 把消息送回网页: 调用页面的 window.PPJsBridge.onMessage(json). 没有绑定网页时丢弃
 */
public class PageRouter {
	private static PageRouter instance;
	private static final Gson GSON = new Gson();
	private WeakReference<WebView> webViewRef;

	public static PageRouter getInstance() {
		if (instance == null) {
			instance = new PageRouter();
		}
		return instance;
	}

	/** 绑定接收消息的网页 */
	public void bind(WebView webView) {
		webViewRef = new WeakReference<WebView>(webView);
	}

	public void send(PPAJsBaseBean bean) {
		final WebView webView = webViewRef == null ? null : webViewRef.get();
		if (webView == null) {
			return;
		}
		final String script = "javascript:window.PPJsBridge&&window.PPJsBridge.onMessage(" + GSON.toJson(bean) + ")";
		MainThreadHelper.postToMain(new Runnable() {
			@Override
			public void run() {
				webView.loadUrl(script);
			}
		});
	}
}
