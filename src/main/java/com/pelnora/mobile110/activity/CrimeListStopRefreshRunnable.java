/*
 * Ends the pull-to-refresh indicator on the crime list with onRefreshComplete, and does nothing if
 * the list view is null.
 */
package com.pelnora.mobile110.activity;

class CrimeListStopRefreshRunnable implements Runnable {
    final CrimeListActivity activity;

    CrimeListStopRefreshRunnable(CrimeListActivity crimeListActivity) {
        this.activity = crimeListActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.activity.refreshListView != null) {
            this.activity.refreshListView.onRefreshComplete();
        }
    }
}
