/*
 * Dismisses the owning StatementDialogFragment when the yes button in its dialog layout is
 * clicked; StatementDialogFragment creates one per dialog.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

/**
 * dialog dismiss
 */
class DismissClickListener implements View.OnClickListener {

    final StatementDialogFragment dialogFragment;

    DismissClickListener(StatementDialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override
    public void onClick(View v) {
        dialogFragment.dismiss();
    }
}
