/*
 * Chooses the search list's pull-to-refresh mode from the loaded page: BOTH when more data exists,
 * otherwise pull from start only.
 */
package com.pelnora.mobile110.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.pelnora.mobile110.model.CrimeListData;

class CrimeSearchRefreshRunnable implements Runnable {
    final CrimeSearchActivity activity;
    final CrimeListData data;

    CrimeSearchRefreshRunnable(CrimeSearchActivity activity, CrimeListData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Here data and refreshListView are used without null checks, so both must be set when
        // this runs.
        if (this.data.hasMore()) {
            this.activity.refreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        } else {
            this.activity.refreshListView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }
}
