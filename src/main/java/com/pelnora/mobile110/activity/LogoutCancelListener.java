package com.pelnora.mobile110.activity;

import android.content.DialogInterface;

/** Logging out not confirmed: the dialog closes. */
class LogoutCancelListener implements DialogInterface.OnClickListener {
    final EditUserInfoActivity activity;

    LogoutCancelListener(EditUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
