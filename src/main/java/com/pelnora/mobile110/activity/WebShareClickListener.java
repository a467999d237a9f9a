/*
 * On click, copies the title, description, url and icon url from the activity's share info into
 * intent extras and opens the share dialog with them. shareInfo must be set before the click.
 */
package com.pelnora.mobile110.activity;

import android.content.Intent;
import android.view.View;

class WebShareClickListener implements View.OnClickListener {
    final WebActivity activity;

    WebShareClickListener(final WebActivity activity) {
        super();
        this.activity = activity;
    }

    public void onClick(final View view) {
        final Intent intent = new Intent();
        intent.putExtra("title", this.activity.shareInfo.title);
        intent.putExtra("desc", this.activity.shareInfo.share_desc);
        intent.putExtra("url", this.activity.shareInfo.url);
        intent.putExtra("bitmap_url", this.activity.shareInfo.share_icon);
        Share3DialogActivity.start(this.activity, intent);
    }
}
