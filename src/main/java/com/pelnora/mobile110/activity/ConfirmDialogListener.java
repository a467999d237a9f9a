package com.pelnora.mobile110.activity;

import android.content.DialogInterface;

/** The phone is confirmed: step two, and the code is sent to it. */
class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final ModifyOrFindKeyActivity activity;

    ConfirmDialogListener(ModifyOrFindKeyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showStep2();
        activity.sendVerifyCode();
    }
}
