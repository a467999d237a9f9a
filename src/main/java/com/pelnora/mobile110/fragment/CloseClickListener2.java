/*
 * Forwards a close-button click to the TrackEventListFragment's listener, skipping it when none is
 * set or onDestroy has cleared it.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

/**
 * 关闭按钮
 */
class CloseClickListener2 implements View.OnClickListener {

    final TrackEventListFragment fragment;

    CloseClickListener2(TrackEventListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.listener != null) {
            fragment.listener.onClose();
        }
    }
}
