package com.pelnora.mobile110.activity;

import android.content.DialogInterface;

/** The phone is confirmed: step two, and the code is sent to it. */
class ConfirmChangeListener implements DialogInterface.OnClickListener {
    final UserChangePhoneActivity activity;

    ConfirmChangeListener(UserChangePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.showStep2();
        activity.sendVerifyCode();
    }
}
