/*
 * Calls onRefreshComplete on the search list to end its pull-to-refresh state, and does nothing if
 * the list view is null.
 */
package com.pelnora.mobile110.activity;

class CrimeSearchStopRefreshRunnable implements Runnable {
    final CrimeSearchActivity activity;

    CrimeSearchStopRefreshRunnable(CrimeSearchActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.activity.refreshListView != null) {
            this.activity.refreshListView.onRefreshComplete();
        }
    }
}
