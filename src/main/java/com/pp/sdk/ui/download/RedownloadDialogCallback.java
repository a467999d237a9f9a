package com.pp.sdk.ui.download;

import android.app.Dialog;
import android.os.Bundle;

import com.pp.sdk.downloader.manager.RPPDServiceManager;
import com.pp.sdk.ui.inform.DialogCallback;

/**
 * 文件丢失或损坏: 确认后重新下载
 */
class RedownloadDialogCallback implements DialogCallback {
	private static final long serialVersionUID = 1L;
	final transient AppItemView view;

	RedownloadDialogCallback(AppItemView view) {
		this.view = view;
	}

	@Override
	public void onOkClick(Dialog dialog, Bundle args) {
		dialog.dismiss();
		RPPDServiceManager.getInstance().restartNewDTask(view.buildDTaskInfo());
	}

	@Override
	public void onCancelClick(Dialog dialog, Bundle args) {
		dialog.dismiss();
	}
}
