/*
 * Dialog cancel callback that turns off the fragment's second loading state by calling
 * showLoading2(false).
 */
package com.pelnora.mobile110.fragment;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnCancelListener {
    final MoveCarDetailFragment fragment;

    CancelListener(final MoveCarDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel(DialogInterface arg0) {
        fragment.showLoading2(false);
    }
}
