/*
 * On every broadcast it gets, asks the activity's verifyHelper and addCarHelper to refresh. Each
 * helper is refreshed only if it is set, so either one may be null. The intent's action and extras
 * are never read.
 */
package com.pelnora.mobile110.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class VerifyCarReceiver extends BroadcastReceiver {
    final UserVerifyAddCarActivity activity;

    VerifyCarReceiver(UserVerifyAddCarActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onReceive(Context context, Intent intent) {
        if (activity.verifyHelper != null) {
            activity.verifyHelper.refresh();
        }

        if (activity.addCarHelper != null) {
            activity.addCarHelper.refresh();
        }
    }
}
