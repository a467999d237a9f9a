/*
 * Makes the tracks activity's loading view visible before starting a track load, so the loading
 * view shows while the load runs.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

class MoveTracksSearchClickListener implements View.OnClickListener {
	final MoveTracksActivity activity;

	MoveTracksSearchClickListener(MoveTracksActivity movetracksactivity) {
		activity = movetracksactivity;
	}

	@Override
	public void onClick(View view) {
		activity.loadingView.setVisibility(View.VISIBLE);
		activity.loadTracks("");
	}
}
