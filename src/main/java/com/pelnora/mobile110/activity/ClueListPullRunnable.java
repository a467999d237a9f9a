/*
 * Ends the pull-to-refresh animation on the activity's clue list, and does nothing if that list
 * view is not set.
 */
package com.pelnora.mobile110.activity;

class ClueListPullRunnable implements Runnable {

    final LostChildrenDetailActivity activity;

    ClueListPullRunnable(LostChildrenDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.clueListView != null) {
            activity.clueListView.onRefreshComplete();
        }
    }
}
