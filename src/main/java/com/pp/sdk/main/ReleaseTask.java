/*
 * Delayed runnable posted by AppBootstrap.scheduleRelease; it calls onPrepare, then clears the
 * owner's pending-task field.
 */
package com.pp.sdk.main;

class ReleaseTask implements Runnable {
    final AppBootstrap owner;

    ReleaseTask(AppBootstrap appBootstrap) {
        super();
        this.owner = appBootstrap;
    }

    @Override
    public void run() {
        this.owner.onPrepare();
        this.owner.releaseTask = null;
    }
}
