/*
 * A dialog that lets the user enter an invite code, prefilled from the constructor, and submits it
 * as a GuardianConnectRequest. onCreate must run before any click or callback, since it binds the
 * field, button and loading view that onClick and DataStatusChanged use. A click with a non-empty
 * code shows the loading view and starts the request. The dialog listens for the result, hides the
 * loading view, and then either shows success and closes or shows an error toast.
 */
package com.pelnora.mobile110.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.mobile110.request.GuardianConnectRequest;
import com.pelnora.util.ToastManager;

public class CheckInviteDialog extends Dialog implements android.view.View.OnClickListener, DataStatusListener {

	private Button mBtnOk;
	private EditText mCode;
	private View mLoading;
	private GuardianConnectRequest mRequestData;
	/**
	 * Kept until onCreate copies it into the code field.
	 */
	private String mDfCode;

	public CheckInviteDialog(Context context, String code) {
		super(context, R.style.dialog_without_title_frame);
		mDfCode = code;
	}

	private void summitCode() {
		mLoading.setVisibility(View.VISIBLE);
		// An earlier request still held here is cancelled before being replaced, so repeated taps
		// leave only one live request.
		if (mRequestData != null) {
			mRequestData.cancel();
		}
		mRequestData = new GuardianConnectRequest(getContext(), mCode.getText().toString());
		mRequestData.addListener(this);
		mRequestData.startDirect();
	}

	@Override
	public void DataStatusChanged(RequestThread thread, int flag, int state) {
		mLoading.setVisibility(View.GONE);
		// Flag 0 is treated as success; otherwise state carries the error code.
		if (flag == 0) {
			ToastManager.getInstance().showToast(R.string.toast_check_invite_code_success);
			cancel();
		} else {
			// The invite-specific and network messages are used only when showKnownError reports
			// it had no message for this code.
			if (!ToastManager.getInstance().showKnownError(state)) {
				// 6014: the server rejected the invite code
				if (state == 6014) {
					ToastManager.getInstance().showToast(R.string.toast_err_invite_code);
				} else {
					ToastManager.getInstance().showToast(R.string.toast_network_error);
				}
			}
		}
	}

	@Override
	public void onClick(View v) {
		// An empty field gets the same toast as a server rejection, but no request is sent.
		if (!TextUtils.isEmpty(mCode.getText().toString())) {
			summitCode();
		} else {
			ToastManager.getInstance().showToast(R.string.toast_err_invite_code);
		}
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_check_invite_code);
		mCode = (EditText) findViewById(R.id.code);
		mBtnOk = (Button) findViewById(R.id.btn_ok);
		mLoading = findViewById(R.id.loading);
		mBtnOk.setOnClickListener(this);
		mCode.setText(mDfCode);
    }

}
