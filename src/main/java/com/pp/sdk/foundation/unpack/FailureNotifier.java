/*
 * Main-thread Runnable for a cancelled unpack that resets the manager's progress to -1 and reports
 * the task id and package to the listeners, then to the default listener if enabled.
 */
package com.pp.sdk.foundation.unpack;

class FailureNotifier implements Runnable {

    final UnpackManager mgr;

    final long taskId;

    final String packageName;

    FailureNotifier(UnpackManager mgr, long taskID, String packageName) {
        this.mgr = mgr;
        this.taskId = taskID;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        boolean hasPreocess = false;
        mgr.progress = -1;
        for (int i = 0; i < mgr.listeners.size(); i++) {
            hasPreocess = mgr.listeners.get(i).onFailure(taskId, packageName);
        }
        // Only the last listener's return value counts here.
        if (!hasPreocess && mgr.defaultEnabled) {
            mgr.defaultListener.onFailure(taskId, packageName);
        }
    }

}
