/*
 * Hides the one-time long-press tip of ChooseDestinationFragment when it is tapped. GONE is used
 * so the tip stops taking layout space.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

class LongClickTipDismissListener implements View.OnClickListener {
	final ChooseDestinationFragment fragment;

	LongClickTipDismissListener(ChooseDestinationFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		fragment.longClickTip.setVisibility(View.GONE);
	}
}
