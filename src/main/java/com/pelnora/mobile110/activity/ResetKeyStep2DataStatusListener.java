/*
 * Reports the verify-code request result for ResetKeyStep2Activity. Request id 0 shows a success
 * toast. Any other id shows a known-error toast, or the generic cannot-get-code toast when the
 * error is not known.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.ToastManager;

class ResetKeyStep2DataStatusListener implements DataStatusListener {

	final ResetKeyStep2Activity activity;

	ResetKeyStep2DataStatusListener(ResetKeyStep2Activity activity) {
		this.activity = activity;
	}
	@Override
	public void DataStatusChanged(RequestThread requestThread, int requestId,
			int errorCode) {
		if (requestId == 0) {
			ToastManager.getInstance().showToast(R.string.toast_get_verify_code_success);
		} else {
			if (!ToastManager.getInstance().showKnownError(errorCode)) {
				ToastManager.getInstance().showToast(
						R.string.toast_can_not_get_verify_code);
			}
			// Error code 6017 skips onVerifyCodeFailed; every other failure calls it.
			if (errorCode != 6017) {
				activity.onVerifyCodeFailed();
			}
		}
	}

}
