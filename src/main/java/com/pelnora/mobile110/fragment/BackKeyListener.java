package com.pelnora.mobile110.fragment;

import android.content.DialogInterface;
import android.view.KeyEvent;

class BackKeyListener implements DialogInterface.OnKeyListener {
    final HomeHintDialogFragment fragment;

    BackKeyListener(HomeHintDialogFragment homeHintDialogFragment) {
        this.fragment = homeHintDialogFragment;
    }

    /**
     * Consumes the back key so it cannot close the dialog. Other keys are not consumed.
     */
    public boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        return i == KeyEvent.KEYCODE_BACK;
    }
}
