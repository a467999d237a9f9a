/*
 * On click, swaps the load-more footer for the retry view and clears the footer's loading state.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

class BindCarResultRetryClickListener implements View.OnClickListener {

	private final BindCarResultActivity activity;

	BindCarResultRetryClickListener(final BindCarResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadMoreView.setVisibility(View.GONE);
		activity.retryView.setVisibility(View.VISIBLE);
		activity.loadMoreView.setLoading(false);
	}
}
