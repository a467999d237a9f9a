/*
 * Dialog dismiss callback that turns off the fragment's second loading state by calling
 * showLoading2(false) whenever the dialog closes.
 */
package com.pelnora.mobile110.fragment;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnDismissListener {
    final MoveCarDetailFragment fragment;

    DismissListener(final MoveCarDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.showLoading2(false);
    }
}
