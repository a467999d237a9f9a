/*
 * A Runnable whose only step is to call the activity's updateGroupListEnd, so that call can be
 * posted to a message queue.
 */
package com.pelnora.mobile110.activity;

class GroupListUpdateRunnable implements Runnable {
    GroupListUpdateRunnable(UserIdCardChooseImageActivity activity) {
        this.activity = activity;
    }

    final UserIdCardChooseImageActivity activity;

    @Override
    public void run() {
        activity.updateGroupListEnd();
    }
}
