/*
 * Flushes newItems into the group adapter in the same way as GroupAdapterFlushRunnable. Then, if
 * group loading is still in progress, it asks the activity to update the group list again.
 */
package com.pelnora.mobile110.activity;

class GroupAdapterUpdateRunnable implements Runnable {

    GroupAdapterUpdateRunnable(UserIdCardChooseImageActivity activity) {
        this.activity = activity;
    }

    final UserIdCardChooseImageActivity activity;

    @Override
    public void run() {
        synchronized (activity.mGroupLock) {
            if (activity.newItems.size() > 0 && activity.mGroupAdapter != null) {
                activity.mGroupAdapter.addItems(activity.newItems);
                activity.newItems.clear();
            }
        }
        // This flag is checked after the lock is released, so updateGroupList never runs while
        // mGroupLock is held here.
        if (activity.mGroupLoading) {
            activity.updateGroupList();
        }
    }
}
