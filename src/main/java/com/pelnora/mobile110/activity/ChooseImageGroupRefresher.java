/*
 * Hands queued groups over to the group adapter under mGroupLock, as the flusher does, and then,
 * outside the lock, calls updateGroupList again while mGroupLoading is still set.
 */
package com.pelnora.mobile110.activity;

class ChooseImageGroupRefresher implements Runnable {
    final ChooseImageActivity activity;

    ChooseImageGroupRefresher(ChooseImageActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        synchronized (activity.mGroupLock) {
            if (activity.newItems.size() > 0 && activity.mGroupAdapter != null) {
                activity.mGroupAdapter.addGroups(activity.newItems);
                activity.newItems.clear();
            }
        }
        if (activity.mGroupLoading) {
            activity.updateGroupList();
        }
    }
}
