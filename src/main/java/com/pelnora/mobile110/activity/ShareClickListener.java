/*
 * Click handler that opens Share3DialogActivity with a new Intent. The title and desc extras come
 * from the illegal-query share strings, and the url extra from the static
 * WZCXCarListActivity.shareUrl.
 */
package com.pelnora.mobile110.activity;

import android.content.Intent;
import android.view.View;

import com.pelnora.mobile110.R;

class ShareClickListener implements View.OnClickListener {
    final WZCXCarListActivity activity;

    ShareClickListener(WZCXCarListActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("title", activity.getString(R.string.share_title_illegal_query));
        intent.putExtra("desc", activity.getString(R.string.share_desc_illegal_query));
        intent.putExtra("url", WZCXCarListActivity.shareUrl);
        Share3DialogActivity.start(activity, intent);

    }
}
