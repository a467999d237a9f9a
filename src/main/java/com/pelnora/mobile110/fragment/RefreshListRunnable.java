/*
 * Ends the list's pull-to-refresh state and sets pull-from-start mode again; nothing happens if
 * listView is null.
 */
package com.pelnora.mobile110.fragment;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListRunnable implements Runnable {
    final MessageGroupFragment owner;

    RefreshListRunnable(MessageGroupFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.listView != null) {
            owner.listView.onRefreshComplete();
            owner.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        }
    }
}
