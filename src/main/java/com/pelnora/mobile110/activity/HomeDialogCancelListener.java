/*
 * Dialog button handler that dismisses the home activity's update dialog and does not start an
 * update.
 */
package com.pelnora.mobile110.activity;

import android.content.DialogInterface;

/**
 * 有更新提示框的取消回调。
 */
class HomeDialogCancelListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;

    HomeDialogCancelListener(HomeActivity homeactivity) {
        super();
        activity = homeactivity;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        activity.mUpdateDialog.dismiss();
    }
}
