/*
 * Click handler that forwards any click to the search fragment's clearHistory; the fragment
 * attaches it to its history footer view.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

class ClearHistoryClickListener implements View.OnClickListener {

    final DestinationSearchFragment searchFragment;

    ClearHistoryClickListener(DestinationSearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public void onClick(View v) {
        searchFragment.clearHistory();
    }
}
