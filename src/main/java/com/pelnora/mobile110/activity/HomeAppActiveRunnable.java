/*
 * Runnable that passes the AppActive captured at construction to the home activity's onAppActive,
 * so the handling can be posted to run later.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.mobile110.model.AppActive;

/**
 * App活动状态更新任务。
 */
class HomeAppActiveRunnable implements Runnable {
    final HomeActivity activity;
    final AppActive active;

    HomeAppActiveRunnable(HomeActivity homeactivity, AppActive appactive) {
        super();
        activity = homeactivity;
        active = appactive;
    }

    public void run() {
        activity.onAppActive(active);
    }
}
