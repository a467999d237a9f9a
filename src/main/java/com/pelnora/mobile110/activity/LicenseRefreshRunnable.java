/*
 * Runnable that reloads the license data through the activity's loadLicense.
 */
package com.pelnora.mobile110.activity;

/**
 * 刷新
 *
 */
class LicenseRefreshRunnable implements Runnable {

	final MyLicenseActivity activity;

	LicenseRefreshRunnable(MyLicenseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.loadLicense();
	}
}
