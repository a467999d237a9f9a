/*
 * Forwards a tap on the second photo view to the content layout's click, so it closes the screen
 * through CloseClickListener.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

class SecondaryPhotoTapListener implements com.photoview.OnViewTapListener {
	final ZoomImageFragment fragment;

	SecondaryPhotoTapListener(ZoomImageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onViewTap(View view, float x, float y) {
		fragment.contentLayout.performClick();
	}
}
