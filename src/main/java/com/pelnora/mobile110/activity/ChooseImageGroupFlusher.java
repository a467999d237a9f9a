/*
 * Moves groups queued in the activity's newItems into the group adapter under mGroupLock, then
 * empties the queue; while the adapter is still null nothing is moved, so the queued groups wait
 * for a later run.
 */
package com.pelnora.mobile110.activity;

class ChooseImageGroupFlusher implements Runnable {
    final ChooseImageActivity activity;

    ChooseImageGroupFlusher(ChooseImageActivity activity) {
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
    }
}
