/*
 * A Runnable that calls the walk status activity's refreshStatus each time it runs.
 */
package com.pelnora.mobile110.activity;

class WalkStatusRefreshRunnable implements Runnable {
    final WalkStatusActivity activity;

    WalkStatusRefreshRunnable(final WalkStatusActivity activity) {
        super();
        this.activity = activity;
    }

    public void run() {
        this.activity.refreshStatus();
    }
}
