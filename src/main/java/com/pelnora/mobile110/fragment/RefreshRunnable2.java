/*
 * Posted with a delay after a load ends, it stops the pull-to-refresh animation and resets the
 * list to pull-from-start mode; nothing happens while the list view is not yet set.
 */
package com.pelnora.mobile110.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshRunnable2 implements Runnable {

    final WatchListFragment fragment;

    RefreshRunnable2(WatchListFragment watchListFragment) {
        this.fragment = watchListFragment;
    }

    @Override
    public void run() {
        if (fragment.listView != null) {
            fragment.listView.onRefreshComplete();
            fragment.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }
}
