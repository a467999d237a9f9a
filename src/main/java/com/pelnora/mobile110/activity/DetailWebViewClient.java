/*
 * Keeps followed links inside the same WebView: each requested URL is loaded there, and returning
 * true tells the WebView the load was handled.
 */
package com.pelnora.mobile110.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 处理子URL
 *
 */
class DetailWebViewClient extends WebViewClient {

	final NewDetailActivity activity;

	DetailWebViewClient(NewDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
