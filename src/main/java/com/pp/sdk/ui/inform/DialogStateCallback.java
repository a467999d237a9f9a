package com.pp.sdk.ui.inform;

import android.content.DialogInterface;

/**
 * 还要知道对话框显示和消失的回调
 */
public interface DialogStateCallback extends DialogCallback {

	void onDialogShow(DialogInterface dialog);

	void onDialogDismiss(DialogInterface dialog);
}
