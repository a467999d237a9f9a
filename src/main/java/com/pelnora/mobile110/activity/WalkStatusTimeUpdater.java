/*
 * A Runnable that stores the captured time as the activity's current time before refreshing, so
 * the refresh reads the new value.
 */
package com.pelnora.mobile110.activity;

class WalkStatusTimeUpdater implements Runnable {
    final WalkStatusActivity activity;
    final long time;

    WalkStatusTimeUpdater(final WalkStatusActivity activity, final long time) {
        super();
        this.activity = activity;
        this.time = time;
    }

    public void run() {
        this.activity.currentTime = this.time;
        this.activity.refreshStatus();
    }
}
