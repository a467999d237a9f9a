/*
 * Reloads the license on each tap by calling the activity's loadLicense with true.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

class MyLicenseRefreshClickListener implements View.OnClickListener {
	final MyLicenseActivity activity;

	MyLicenseRefreshClickListener(MyLicenseActivity mylicenseactivity) {
		activity = mylicenseactivity;
	}

	@Override
	public void onClick(View view) {
		activity.loadLicense(true);
	}
}
