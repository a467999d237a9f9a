/*
 * Dismiss listener for the update dialog. When the AppActive marks the upgrade as forced, closing
 * the dialog by any means force-closes the app. Otherwise dismissal does nothing.
 */
package com.pelnora.mobile110.activity;

import android.content.DialogInterface;

import com.pelnora.mobile110.model.AppActive;

/**
 * 更新对话框消失回调。
 */
class HomeForceUpgradeDismissListener implements DialogInterface.OnDismissListener {

    final HomeActivity activity;
    final AppActive active;

    HomeForceUpgradeDismissListener(HomeActivity homeactivity, AppActive appactive) {
        super();
        activity = homeactivity;
        active = appactive;
    }

    public void onDismiss(DialogInterface dialoginterface) {
        if (active.force_upgrade)
            activity.forceCloseApp();
    }
}
