/*
 * Retry button of the watch list error page: shows the loading view and reruns the refresh,
 * passing null because no pull gesture started it.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

class RetryClickListener2 implements View.OnClickListener {

    final WatchListFragment fragment;

    RetryClickListener2(WatchListFragment watchListFragment) {
        this.fragment = watchListFragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadingView.setVisibility(View.VISIBLE);
        fragment.onRefresh(null);
    }
}
