/*
 * Fires on the Timer's background thread and hands the reload to the fragment's handler via
 * RefreshRunnable3.
 */
package com.pelnora.mobile110.fragment;

import java.util.TimerTask;

/**
 * 刷新timer。
 */
class RefreshTask extends TimerTask {

    final UserIdCodeFragment fragment;

    RefreshTask(UserIdCodeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.handler.post(new RefreshRunnable3(this));
    }
}
