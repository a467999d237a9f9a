/*
 * Handles an ID-card rejection broadcast. With no "content" extra, the status refreshes at once.
 * Otherwise the reason is shown in a confirm dialog, and the refresh waits for the button.
 */
package com.pelnora.mobile110.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.pelnora.util.DialogUtils;

class UserIdCardRejectReceiver extends BroadcastReceiver {

    UserIdCardRejectReceiver(UserIdCardActivity activity) {
        super();
        this.activity = activity;
    }

    final UserIdCardActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        String rejectReason = intent.getStringExtra("content");
        if (TextUtils.isEmpty(rejectReason)) {
            activity.refreshIdStatus();
        } else {
            // The refresh runs only after the dialog button is pressed, so the status updates
            // after the user has read the reason.
            DialogUtils.showConfirmDialog(activity, rejectReason, (dialog, which) -> activity.refreshIdStatus());
        }
    }
}
