/*
 * Opens the share dialog by packing a title, a description and the fragment's static share URL as
 * extras into an intent handed to Share3DialogActivity.start. The strings come from the fragment's
 * resources, so it must be attached when clicked.
 */
package com.pelnora.mobile110.fragment;

import android.content.Intent;
import android.view.View;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.activity.Share3DialogActivity;

class ShareClickListener implements View.OnClickListener {

    final SaveOutFragment fragment;

    ShareClickListener(SaveOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("title", fragment.getString(R.string.share_title_safe_out));
        intent.putExtra("desc", fragment.getString(R.string.share_desc_safe_out));
        intent.putExtra("url", SaveOutFragment.shareUrl);
        Share3DialogActivity.start(fragment.getActivity(), intent);
    }
}
