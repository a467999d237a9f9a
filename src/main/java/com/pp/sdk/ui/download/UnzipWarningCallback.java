package com.pp.sdk.ui.download;

import android.app.Dialog;
import android.os.Bundle;

import com.pp.sdk.downloader.info.RPPDTaskInfo;
import com.pp.sdk.foundation.pm.PackageMonitor;
import com.pp.sdk.foundation.pm.PackageStats;
import com.pp.sdk.ui.inform.DialogCallback;

/**
 * 存储空间可能不够解压: 继续则照常解压
 */
class UnzipWarningCallback implements DialogCallback {
	private static final long serialVersionUID = 1L;
	final transient AppItemView view;
	final transient RPPDTaskInfo task;

	UnzipWarningCallback(AppItemView view, RPPDTaskInfo task) {
		this.view = view;
		this.task = task;
	}

	@Override
	public void onOkClick(Dialog dialog, Bundle args) {
		dialog.dismiss();
		PackageMonitor.getInstance().addTask(PackageStats.createUnpackTask(task.getUniqueId(), task.getPackageName(),
				task.getShowName(), task.getVersionName(), task.getVersionCode(), task.getLocalPath(), true));
	}

	@Override
	public void onCancelClick(Dialog dialog, Bundle args) {
		dialog.dismiss();
	}
}
