/*
 * Updates the agreement screen from WebView callbacks. It hides the progress view once loading
 * reaches 20 and copies each non-empty page title into titleView.
 */
package com.pelnora.mobile110.activity;

import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ServerAgreementWebChromeClient extends WebChromeClient {
	
	final ServerAgreementActivity activity;

	ServerAgreementWebChromeClient(ServerAgreementActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		super.onProgressChanged(view, newProgress);
		if (activity.progressView == null)
			return;
		// Progress runs from 0 to 100. This client only hides the view and never shows it again.
		if (newProgress >= 20) {
			activity.progressView.setVisibility(View.GONE);
		}
	}

	@Override
	public void onReceivedTitle(WebView view, String title) {
		if (!TextUtils.isEmpty(title)) {
			activity.titleView.setText(title);
		}
	}
}
