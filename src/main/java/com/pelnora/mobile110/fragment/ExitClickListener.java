/*
 * Handles the exit button of a HomeHintDialogFragment. It closes the dialog, then calls
 * System.exit(2), which ends the whole process with status 2, so no later code runs.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final HomeHintDialogFragment fragment;

    ExitClickListener(HomeHintDialogFragment homeHintDialogFragment) {
        this.fragment = homeHintDialogFragment;
    }

    public void onClick(View view) {
        this.fragment.dismiss();
        System.exit(2);
    }
}
