/*
 * Handles the result of the license unbind request. On success it hides the progress, lets the
 * activity update through onUnbindSuccess, empties the cached license info and stops any running
 * refresh indicator. On failure it hides the progress and shows an error toast.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.application.PelnoRaApp;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.core.UserManager;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.PreferenceStore;
import com.pelnora.util.ToastManager;

/**
 * 解绑回调
 *
 */
class LicenseUnbindCallback implements DataStatusListener {

	final MyLicenseActivity activity;

	LicenseUnbindCallback(MyLicenseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void DataStatusChanged(RequestThread thread, int status,
			int errorCode) {
		if (status == 0) {
			activity.showProgress(false);
			activity.onUnbindSuccess();
			// The cache key is built from my_license_info plus the user id, so only the current
			// user's entry is emptied.
			PreferenceStore.setStringPref(PelnoRaApp.getInstance(), "my_license_info"
							+ UserManager.getUserId(PelnoRaApp.getInstance()),
							"");
			if (activity.refreshLayout != null && activity.refreshLayout.isRefreshing()) {
				activity.refreshLayout.setRefreshing(false);
			}
		} else {
			activity.showProgress(false);
			ToastManager.getInstance().resolveErrorText(thread,
					errorCode,
					activity
							.getString(R.string.license_unbind_fail));
		}
	}
}
