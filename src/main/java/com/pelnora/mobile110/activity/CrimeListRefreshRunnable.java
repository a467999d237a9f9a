/*
 * Sets the crime list's pull-to-refresh mode from a loaded page, leaving pull-from-end loading
 * enabled (mode BOTH) only when the page reports more data.
 */
package com.pelnora.mobile110.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pelnora.mobile110.model.CrimeListData;

class CrimeListRefreshRunnable implements Runnable {
    final CrimeListActivity activity;
    final CrimeListData data;

    CrimeListRefreshRunnable(CrimeListActivity crimeListActivity, CrimeListData listData) {
        this.activity = crimeListActivity;
        this.data = listData;
    }

    @Override // java.lang.Runnable
    public void run() {
        if (this.activity.refreshListView != null) {
            // A null page counts as the last page, so only pull from start remains; a null list
            // view turns the whole run into a no-op.
            if (this.data == null || !this.data.hasMore()) {
                this.activity.refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            } else {
                this.activity.refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
            }
        }
    }
}
