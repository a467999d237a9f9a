/*
 * Handles the result of the license request. Success stores the detail on the activity and shows
 * it. Failure stops the loading indicator and shows either an error toast or the empty view.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.PreferenceStore;
import com.pelnora.util.ToastManager;

class MyLicenseStatusListener implements DataStatusListener {
	final MyLicenseActivity activity;
	final boolean closeOnFail;

	MyLicenseStatusListener(final MyLicenseActivity activity, final boolean closeOnFail) {
		this.activity = activity;
		this.closeOnFail = closeOnFail;
	}

	@Override
	public void DataStatusChanged(RequestThread requestThread, int i, int j) {
		// Results that arrive after the activity has started finishing are dropped.
		if (activity.isFinishing())
			return;

		if (i == 0) {
			activity.licenseInfo = activity.licenseRequest.getDetail();
			activity.showLicense();
		} else {
			// Code 6050 shows the empty view without a toast and overwrites this user's stored
			// license preference with an empty string.
			if (j == 6050) {
				activity.showLoading(false);
				activity.showEmptyView();

				PreferenceStore.setStringPref(PelnoRaApp.getInstance(), (new StringBuilder())
						.append("my_license_info").append(UserManager.getUserId(PelnoRaApp.getInstance())).toString(), "");
			} else {
				// For other errors, closeOnFail also switches the screen to the empty view.
				if (closeOnFail) {
					activity.showEmptyView();
				}

				activity.showLoading(false);
				ToastManager.getInstance().resolveErrorText(requestThread, j,
						activity.getString(R.string.license_my_query_fail));
			}
		}
	}
}
