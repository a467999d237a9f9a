/*
 * Probes a url before the web activity loads it. run opens a connection and returns its HTTP
 * status, and finish then acts on that status. A 200 or 302 hides the error view and loads the
 * page; any other code hides the web view and reports the code.
 */
package com.pelnora.mobile110.activity;

import android.view.View;
import android.webkit.WebView;

import com.common.task.EventTask;
import com.pelnora.util.ToastManager;

import java.net.HttpURLConnection;
import java.net.URL;

class UrlCheckTask extends EventTask {
    final WebActivity activity;
    final WebView webView;

    UrlCheckTask(final WebActivity activity, final WebView webView) {
        super();
        this.activity = activity;
        this.webView = webView;
    }

    public Integer fetchResponseCode(final String str) {
        int responseCode;
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(str).openConnection();
            responseCode = connection.getResponseCode();
        } catch (Exception ex) {
            // Any failure, such as a malformed url or no network, maps to -1, which then takes the
            // error branch in handleResponseCode.
            responseCode = -1;
        } finally {
            if (connection != null) {
                // Disconnecting in finally releases the connection whether or not a code was read.
                connection.disconnect();
            }
        }
        return responseCode;
    }

    public void handleResponseCode(final Integer n) {
        if (n == 200 || n == 302) {
            this.activity.errorView.setVisibility(View.GONE);
            this.activity.loadPage();
        } else {
            this.webView.setVisibility(View.GONE);
            ToastManager.getInstance().handleResultCode(n);
        }
    }

    public void finish(final Object o) {
        this.handleResponseCode((Integer) o);
    }

    public Object run(final Object str) {
        return this.fetchResponseCode((String) str);
    }
}
