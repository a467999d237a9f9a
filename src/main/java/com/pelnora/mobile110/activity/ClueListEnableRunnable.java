/*
 * Sets the clue list's pull mode after a page loads. A page of fewer than 10 clues disables
 * pulling, and a page of 10 or more allows pulling from the end.
 */
package com.pelnora.mobile110.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;

class ClueListEnableRunnable implements Runnable {
    final ArrayList list;
    final ClueListLoadListener listener;

    ClueListEnableRunnable(ClueListLoadListener listener, ArrayList list) {
        this.listener = listener;
        this.list = list;
    }

    @Override
    public void run() {
        if (list.size() < 10) {
            listener.activity.clueListView.setMode(PullToRefreshBase.Mode.DISABLED);
        } else {
            listener.activity.clueListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        }
    }
}
