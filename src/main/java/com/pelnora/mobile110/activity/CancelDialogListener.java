package com.pelnora.mobile110.activity;

import android.content.DialogInterface;

/** The phone is not confirmed: the dialog closes and step one stays. */
class CancelDialogListener implements DialogInterface.OnClickListener {
    final ModifyOrFindKeyActivity activity;

    CancelDialogListener(ModifyOrFindKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
