/*
 * Feeds web page events into the activity's views. Load progress drives the progress bar, the page
 * title fills the title view, and the launcher icon stands in when there is no default video
 * poster.
 */
package com.pelnora.mobile110.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.pelnora.mobile110.R;

class WebPageChromeClient extends WebChromeClient {
    final WebActivity activity;

    WebPageChromeClient(final WebActivity activity) {
        super();
        this.activity = activity;
    }

    public Bitmap getDefaultVideoPoster() {
        Bitmap poster = super.getDefaultVideoPoster();
        if (poster == null) {
            poster = BitmapFactory.decodeResource(this.activity.getResources(), R.drawable.ic_launcher);
        }
        return poster;
    }

    public void onProgressChanged(final WebView view, final int i) {
        this.activity.progressBar.setProgress(i);
        this.activity.progressBar.postInvalidate();
        // At 100 the bar is hidden, and nothing here makes it visible again.
        if (i == 100) {
            this.activity.progressBar.setVisibility(View.GONE);
        }
    }

    public void onReceivedTitle(final WebView view, final String title) {
        // A preset pageTitle takes priority, so the page's own title shows only when pageTitle is
        // null or empty.
        if (TextUtils.isEmpty(this.activity.pageTitle)) {
            this.activity.titleView.setText(title);
        }
    }
}
