package com.pp.sdk.foundation.pm;

import com.pp.sdk.data.stat.FeedbackSender;
import com.pp.sdk.downloader.info.RPPDTaskInfo;
import com.pp.sdk.downloader.manager.RPPDTaskInfoManager;

import java.util.List;

/**
 * 包变化监听. 启动时注册的这一个负责安装反馈: 下载完成的任务对应的应用装好后, 发送任务的安装反馈地址
 */
public class PackageChangeListener {

	/** 应用安装、卸载或覆盖安装 */
	public void onPackageChanged(PackageEvent event) {
		if (event.action != PackageEvent.ACTION_INSTALLED && event.action != PackageEvent.ACTION_REPLACED) {
			return;
		}
		List<RPPDTaskInfo> tasks = RPPDTaskInfoManager.getInstance().getCompletedDTasks(0);
		for (RPPDTaskInfo task : tasks) {
			if (event.packageName.equals(task.getPackageName()) && task.isActionFeedbackTask()) {
				FeedbackSender.getInstance().send(task.getFeedbackInstallUrl(), task.getFeedbackUrlParameter());
			}
		}
	}

	/**
	 * 包管理任务(安装、解压)的状态变化
	 * 
	 * @param kind 任务状态, 见 PackageStats.STATE_*
	 */
	public void onPackageEvent(PackageEvent event, int kind) {
	}
}
