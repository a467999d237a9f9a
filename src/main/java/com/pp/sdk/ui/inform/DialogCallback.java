package com.pp.sdk.ui.inform;

import android.app.Dialog;
import android.os.Bundle;

import java.io.Serializable;

/**
 * 对话框按钮的回调, 放在对话框参数"key_dialog_callback"中
 */
public interface DialogCallback extends Serializable {

	void onOkClick(Dialog dialog, Bundle args);

	void onCancelClick(Dialog dialog, Bundle args);
}
