/*
 * Tracks navigation for the web activity. During back navigation, a starting page pops the url
 * stack, and the goingBack flag is cleared when any page finishes or an about: page loads. Each
 * url to be loaded is offered first to the activity and then to the url router.
 */
package com.pelnora.mobile110.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.icons.WebUrlRouter;

class WebPageViewClient extends WebViewClient {
    final WebActivity activity;

    WebPageViewClient(final WebActivity activity) {
        super();
        this.activity = activity;
    }

    public void onPageFinished(final WebView view, final String str) {
        super.onPageFinished(view, str);
        if (this.activity.goingBack || str.startsWith("about:")) {
            this.activity.goingBack = false;
        }
    }

    public void onPageStarted(final WebView view, final String str, final Bitmap favicon) {
        // The size check stops pop from running on an empty stack.
        if (this.activity.goingBack && this.activity.urlStack.size() > 0) {
            this.activity.urlStack.pop();
        }
        this.activity.onUrlStarted(str);
        this.activity.applyUrl(str);
        super.onPageStarted(view, str, favicon);
    }

    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        if (!UserManager.isLoggedIn()) {
            // Before login the url is kept as pendingUrl, even if it is intercepted afterwards.
            this.activity.pendingUrl = url;
        }
        boolean b = this.activity.interceptUrl(url);
        if (!b) {
            b = WebUrlRouter.dispatchUrl(this.activity, url);
        }
        return b;
    }
}
