/*
 * Click handler that closes the IM panel of the MoveCarDetailFragment it holds by calling closeIm.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
    final MoveCarDetailFragment fragment;

    ActionClickListener(final MoveCarDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.closeIm();
    }
}
