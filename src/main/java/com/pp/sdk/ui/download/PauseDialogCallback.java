package com.pp.sdk.ui.download;

import android.app.Dialog;
import android.os.Bundle;

import com.pp.sdk.downloader.manager.RPPDServiceManager;
import com.pp.sdk.ui.inform.DialogCallback;

/**
 * 不支持断点续传的任务, 确认后才暂停
 */
class PauseDialogCallback implements DialogCallback {
	private static final long serialVersionUID = 1L;
	final transient AppItemView view;

	PauseDialogCallback(AppItemView view) {
		this.view = view;
	}

	@Override
	public void onOkClick(Dialog dialog, Bundle args) {
		dialog.dismiss();
		RPPDServiceManager.getInstance().stopDTask(view.getBindUniqueId());
	}

	@Override
	public void onCancelClick(Dialog dialog, Bundle args) {
		dialog.dismiss();
	}
}
