package com.pp.sdk.ui.download;

import android.app.Dialog;
import android.os.Bundle;

import com.pp.sdk.downloader.info.RPPDTaskInfo;
import com.pp.sdk.foundation.pm.PackageMonitor;
import com.pp.sdk.foundation.pm.PackageStats;
import com.pp.sdk.ui.inform.DialogCallback;

/**
 * 需要先卸载已安装的版本: 确认后卸载再安装
 */
class ConfirmDialogCallback implements DialogCallback {
	private static final long serialVersionUID = 1L;
	final transient AppItemView view;
	final long uniqueId;
	final String apkPath;

	ConfirmDialogCallback(AppItemView view, long uniqueId, String apkPath) {
		this.view = view;
		this.uniqueId = uniqueId;
		this.apkPath = apkPath;
	}

	@Override
	public void onOkClick(Dialog dialog, Bundle args) {
		dialog.dismiss();
		RPPDTaskInfo task = view.getDTaskInfo();
		PackageMonitor.getInstance().addTask(PackageStats.createReinstallTask(uniqueId, view.getBindPackageName(),
				view.getBindResName(), apkPath, view.getBindVersionName(), view.getBindVersionCode(),
				task == null ? null : task.getDUrl(), view.getBindResId(), view.getBindResType()));
	}

	@Override
	public void onCancelClick(Dialog dialog, Bundle args) {
		dialog.dismiss();
	}
}
