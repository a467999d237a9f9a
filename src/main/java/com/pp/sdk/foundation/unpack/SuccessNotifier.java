/*
 * Main-thread Runnable that tells the listeners, then the default listener if enabled, that a task
 * has begun; unpack posts it before extracting.
 */
package com.pp.sdk.foundation.unpack;

class SuccessNotifier implements Runnable {

    final UnpackManager mgr;

    final long taskId;

    final String packageName;

    SuccessNotifier(UnpackManager mgr, long taskID, String packageName) {
        this.mgr = mgr;
        this.taskId = taskID;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        // Unlike the other notifiers, it leaves the manager's progress unchanged.
        boolean hasPreocess = false;
        for (int i = 0; i < mgr.listeners.size(); i++) {
            hasPreocess = mgr.listeners.get(i).onSuccess(taskId,
                    packageName);
        }
        if (!hasPreocess && mgr.defaultEnabled) {
            mgr.defaultListener.onSuccess(taskId, packageName);
        }
    }
}
