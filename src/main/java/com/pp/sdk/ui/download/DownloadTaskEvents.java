package com.pp.sdk.ui.download;

import com.pp.sdk.bean.PPClickLog;
import com.pp.sdk.downloader.info.RPPDTaskInfo;
import com.pp.sdk.stat.log.LogHelper;
import com.pp.sdk.stat.report.ClickLogReporter;

/**
 * 下载过程的统计事件, 和点击日志一起上报
 */
class DownloadTaskEvents {

	private static void log(String event, RPPDTaskInfo task) {
		PPClickLog log = new PPClickLog();
		log.page = "download";
		log.module = "event";
		log.clickTarget = event;
		log.resType = LogHelper.getResTypeName(task.getResType());
		log.resId = String.valueOf(task.getResId());
		log.resName = task.getShowName();
		log.packId = String.valueOf((int) task.getUniqueId());
		ClickLogReporter.report(log);
	}

	static void onTaskAdded(RPPDTaskInfo task) {
		log("task_add", task);
	}

	static void onExternalTaskAdded(RPPDTaskInfo task) {
		log("ext_task_add", task);
	}

	static void onDownloadStarted(RPPDTaskInfo task) {
		log("down_start", task);
	}

	static void onExternalDownloadStarted(RPPDTaskInfo task) {
		log("ext_down_start", task);
	}

	static void onDownloadProgressFull(RPPDTaskInfo task) {
		log("down_progress", task);
	}

	static void onTaskCompleted(RPPDTaskInfo task) {
		log("down_finish", task);
	}

	static void onTaskFailed(RPPDTaskInfo task) {
		log("down_fail", task);
	}

	static void onTaskDeleted(RPPDTaskInfo task) {
		log("task_delete", task);
	}

	static void onExternalTaskDeleted(RPPDTaskInfo task) {
		log("ext_task_delete", task);
	}
}
