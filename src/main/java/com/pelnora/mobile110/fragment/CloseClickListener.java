/*
 * Closes the hosting activity when the zoom-image layout is clicked and plays the image exit
 * animation. The isAdded check skips this once the fragment has no activity.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

import com.pelnora.mobile110.R;

class CloseClickListener implements View.OnClickListener {
	final ZoomImageFragment fragment;

	CloseClickListener(ZoomImageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		if (fragment.isAdded()) {
			fragment.getActivity().finish();
			fragment.getActivity().overridePendingTransition(R.anim.tt_stay, R.anim.tt_image_exit);
		}
	}
}
