/*
 * Asks the user to confirm unbinding the license. Once confirmed, it shows progress and sends an
 * UnbindDriverRequest, whose result goes to the activity's unbindListener.
 */
package com.pelnora.mobile110.activity;

import android.content.DialogInterface;
import android.view.View;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.request.UnbindDriverRequest;
import com.pelnora.util.DialogUtils;

/**
 * 解绑
 *
 */
class LicenseUnbindClickListener implements View.OnClickListener {

	final MyLicenseActivity activity;

	LicenseUnbindClickListener(MyLicenseActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		DialogUtils.showConfirmDialog(activity, activity
				.getString(R.string.license_unbind_tip), activity
				.getString(R.string.ok),
				(DialogInterface.OnClickListener) (arg0, arg1) -> {
					activity.showProgress(true);
					UnbindDriverRequest request = new UnbindDriverRequest(activity);
					// The result is handled by the activity's shared unbindListener, not in this
					// class.
					request.addListener(activity.unbindListener);
					request.startDirect();
				});
	}
}
