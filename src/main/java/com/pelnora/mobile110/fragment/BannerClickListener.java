/*
 * Click handler for a banner view that opens WebActivity with the fragment's banner item.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

import com.pelnora.mobile110.activity.WebActivity;

class BannerClickListener implements View.OnClickListener {
    final BannerFragment fragment;

    BannerClickListener(final BannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Only banner_type 0 opens the page; any other type makes the click do nothing.
        if (fragment.bannerItem.banner_type == 0) {
            WebActivity.start(fragment.getActivity(), fragment.bannerItem);
        }
    }
}
