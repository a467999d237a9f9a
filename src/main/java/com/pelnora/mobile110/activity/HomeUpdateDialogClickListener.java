/*
 * Positive button handler for the update dialog. It opens the update URL, and when the upgrade is
 * forced it closes the app after half a second.
 */
package com.pelnora.mobile110.activity;

import android.content.DialogInterface;
import android.os.Handler;

import com.pelnora.mobile110.model.AppActive;
import com.pelnora.util.NavigationUtil;

/**
 * 有更新提示框的点击。
 */
class HomeUpdateDialogClickListener implements DialogInterface.OnClickListener {
    final HomeActivity activity;
    final AppActive active;

    HomeUpdateDialogClickListener(HomeActivity homeactivity, AppActive appactive) {
        super();
        activity = homeactivity;
        active = appactive;
    }

    public void onClick(DialogInterface dialoginterface, int i) {
        NavigationUtil.openUrl(activity, active.url);
        if (active.force_upgrade) {
            // The 500 ms delay gives the URL launch time to start before forceCloseApp runs.
            new Handler().postDelayed(new HomeForceCloseRunnable(this), 500L);
        }
    }
}
