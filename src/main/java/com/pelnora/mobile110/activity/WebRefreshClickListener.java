/*
 * On click, asks the activity to refresh its own web view.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

class WebRefreshClickListener implements View.OnClickListener {
    final WebActivity activity;

    WebRefreshClickListener(final WebActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(final View view) {
        this.activity.refreshPage(this.activity.webView);
    }
}
