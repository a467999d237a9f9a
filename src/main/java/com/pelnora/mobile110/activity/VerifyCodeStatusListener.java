/*
 * Reports the verify-code request result for Register3rdActivity. Request id 0 shows a success
 * toast and moves focus to the code field when that field exists. Any other id passes the thread
 * and the error code to ToastManager.resolveErrorText, together with the cannot-get-code string.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.ToastManager;

class VerifyCodeStatusListener implements DataStatusListener {

	final Register3rdActivity activity;

	VerifyCodeStatusListener(Register3rdActivity activity) {
		this.activity = activity;
	}

	@Override
	public void DataStatusChanged(RequestThread requestThread, int requestId,
			int errorCode) {
		if (requestId == 0) {
			ToastManager.getInstance().showToast(
					R.string.toast_get_verify_code_success);
			if (activity.verifyCodeEdit != null) {
				activity.verifyCodeEdit.requestFocus();
			}
		} else {
			ToastManager.getInstance().resolveErrorText(
					requestThread,
					errorCode,
					activity.getString(R.string.toast_can_not_get_verify_code));
		}
	}

}
