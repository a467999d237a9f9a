/*
 * Moves the pending items in newItems into the group adapter, then empties newItems. Both steps
 * run under mGroupLock.
 */
package com.pelnora.mobile110.activity;

class GroupAdapterFlushRunnable implements Runnable {

    GroupAdapterFlushRunnable(UserIdCardChooseImageActivity activity) {
        this.activity = activity;
    }

    final UserIdCardChooseImageActivity activity;

    @Override
    public void run() {
        // Holding mGroupLock across both addItems and clear means an item added under the same
        // lock cannot be cleared before it reaches the adapter.
        synchronized (activity.mGroupLock) {
            // While the adapter is null, nothing happens and the items stay pending for a later
            // run.
            if (activity.newItems.size() > 0 && activity.mGroupAdapter != null) {
                activity.mGroupAdapter.addItems(activity.newItems);
                activity.newItems.clear();
            }
        }
    }
}
