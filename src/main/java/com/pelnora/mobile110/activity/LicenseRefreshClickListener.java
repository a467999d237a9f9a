/*
 * Click listener that triggers the activity's refresher when one is set. With no refresher, the
 * click does nothing.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

/**
 * 点击刷新
 *
 */
class LicenseRefreshClickListener implements View.OnClickListener {

	final MyLicenseActivity activity;

	LicenseRefreshClickListener(MyLicenseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		if (activity.refresher != null) {
			activity.refresher.refresh();
		}
	}
}
