package com.pelnora.mobile110.activity;

import android.content.DialogInterface;

import com.pelnora.mobile110.core.UserManager;

/** Logging out confirmed: the session ends and the screen closes. */
class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final EditUserInfoActivity activity;

    LogoutConfirmListener(EditUserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        UserManager.logout(activity);
        activity.finish();
    }
}
