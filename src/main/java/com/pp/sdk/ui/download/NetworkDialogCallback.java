package com.pp.sdk.ui.download;

import android.app.Dialog;
import android.os.Bundle;

import com.pp.sdk.downloader.info.RPPDTaskInfo;
import com.pp.sdk.downloader.manager.RPPDServiceManager;
import com.pp.sdk.ui.inform.DialogCallback;

/**
 * 移动网络提醒: 继续则关掉仅wifi下载并开始任务
 */
class NetworkDialogCallback implements DialogCallback {
	private static final long serialVersionUID = 1L;
	final transient AppItemView view;
	final transient RPPDTaskInfo task;

	NetworkDialogCallback(AppItemView view, RPPDTaskInfo task) {
		this.view = view;
		this.task = task;
	}

	@Override
	public void onOkClick(Dialog dialog, Bundle args) {
		dialog.dismiss();
		RPPDServiceManager.getInstance().setWifiOnly(false, true, false);
		RPPDServiceManager.getInstance().startDTask(task.getUniqueId());
	}

	@Override
	public void onCancelClick(Dialog dialog, Bundle args) {
		dialog.dismiss();
	}
}
