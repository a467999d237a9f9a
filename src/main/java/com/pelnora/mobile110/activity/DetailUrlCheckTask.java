/*
 * Checks a URL by requesting it and reading the HTTP status. It then either loads the URL into the
 * given WebView or hides the WebView and reports the code. run asks fetchResponseCode for the
 * status, and finish passes that status to showResponseResult.
 */
package com.pelnora.mobile110.activity;

import android.view.View;
import android.webkit.WebView;

import com.common.task.EventTask;
import com.pelnora.util.ToastManager;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 * URL检查
 *
 */
class DetailUrlCheckTask extends EventTask<String, Integer> {

	final NewDetailActivity activity;
	final WebView webView;
	final String url;

	DetailUrlCheckTask(NewDetailActivity activity, WebView webView, String url) {
		this.activity = activity;
		this.webView = webView;
		this.url = url;
	}

	@Override
	public void finish(Integer data) {
		showResponseResult(data);
	}

	@Override
	public Integer run(String arg0) {
		return fetchResponseCode(arg0);
	}

	public Integer fetchResponseCode(String urlString) {
		// Stays -1 when the URL is malformed or the connection fails, because the exception is
		// swallowed below.
		int responseCode = -1;
		HttpURLConnection urlConnection = null;
		try {
			URL url = new URL(urlString);
			urlConnection = (HttpURLConnection) url.openConnection();
			responseCode = urlConnection.getResponseCode();
		} catch (Exception e) {
		} finally {
			// Still null here when the URL could not be parsed or opened.
			if (urlConnection != null) {
				urlConnection.disconnect();
			}
		}
		return responseCode;
	}

	public void showResponseResult(Integer responseCode) {
		// Only an exact 200 loads the page. Any other code, including -1, hides the WebView and
		// reports the code.
		if (responseCode.intValue() != 200) {
			this.webView.setVisibility(View.GONE);
			ToastManager.getInstance().handleResultCode(responseCode.intValue());
		} else {
			activity.loadingView.setVisibility(View.GONE);
			this.webView.loadUrl(this.url);
		}
	}
}
