/*
 * Passes a click straight to the banner fragment's nativeAdData, handing over the clicked view so
 * that object handles it.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

class DelegateClickListener implements View.OnClickListener {

    final BannerFragment fragment;

    DelegateClickListener(BannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.nativeAdData.onClicked(v);
    }
}
