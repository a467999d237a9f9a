/*
 * Mirrors the WebView's loading progress in the activity's progress bar and hides the bar once
 * progress reaches 100.
 */
package com.pelnora.mobile110.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 进度条
 *
 */
class DetailWebChromeClient extends WebChromeClient {

	final NewDetailActivity activity;

	DetailWebChromeClient(NewDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(WebView view, int newProgress) {
		activity.progressBar.setProgress(newProgress);
		// postInvalidate requests a redraw even when it is called off the UI thread.
		activity.progressBar.postInvalidate();
		if (newProgress == 100) {
			activity.progressBar.setVisibility(View.GONE);
		}
	}
}
