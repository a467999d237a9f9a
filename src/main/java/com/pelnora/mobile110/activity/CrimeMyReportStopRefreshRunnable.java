/*
 * Finishes the pull-to-refresh animation on the my-report list through onRefreshComplete, and
 * skips the call when the list view is null.
 */
package com.pelnora.mobile110.activity;

class CrimeMyReportStopRefreshRunnable implements Runnable {
    final CrimeMyReportActivity activity;

    CrimeMyReportStopRefreshRunnable(CrimeMyReportActivity crimeMyReportActivity) {
        this.activity = crimeMyReportActivity;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.activity.refreshListView != null) {
            this.activity.refreshListView.onRefreshComplete();
        }
    }
}
