/*
 * Reports the outcome of a verification-code request to the user. Action 0 counts as success: it
 * shows a toast and focuses the code input when that input exists. Any other action passes the
 * request and result code to ToastManager.resolveErrorText, with a default cannot-get-code
 * message.
 */
package com.pelnora.mobile110.fragment;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.ToastManager;

class VerifyCodeStatusListener implements DataStatusListener {
    final LoginFragment fragment;

    VerifyCodeStatusListener(LoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void DataStatusChanged(RequestThread request, int action, int result) {
        if (action == 0) {
            ToastManager.getInstance().showToast(R.string.toast_get_verify_code_success);
            if (fragment.codeInput != null) {
                fragment.codeInput.requestFocus();
            }
        } else {
            ToastManager.getInstance().resolveErrorText(request, result, fragment.getString(R.string.toast_can_not_get_verify_code));
        }
    }
}
