/*
 * Click handler that turns on the fragment's second loading state through showLoading2(true);
 * CancelListener and DismissListener turn it off.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

class ToggleClickListener implements View.OnClickListener {
    final MoveCarDetailFragment fragment;

    ToggleClickListener(final MoveCarDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showLoading2(true);
    }
}
