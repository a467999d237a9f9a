/*
 * Closes the hosting activity when the final guide image is tapped; getActivity must be non-null
 * at click time.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

class GuideClickListener implements View.OnClickListener {
    final GuideFragment fragment;

    GuideClickListener(GuideFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().finish();
    }
}
