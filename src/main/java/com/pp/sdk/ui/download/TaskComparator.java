/*
 * Orders rows for the download list. Unfinished rows come before completed ones, and within a
 * completion group the header row comes ahead of the tasks. Among rows of the same type, the newer
 * time comes first.
 */
package com.pp.sdk.ui.download;

import com.pp.sdk.bean.PPBaseBean;
import com.pp.sdk.downloader.info.RPPDTaskInfo;

import java.util.Comparator;

/**
 * 列表排序比较,下载中 存前,已完成存后
 */
class TaskComparator implements Comparator {
	final DownloadTaskAdapter adapter;

	TaskComparator(DownloadTaskAdapter adapter) {
		this.adapter = adapter;
	}

	public int compareBeans(PPBaseBean bean1, PPBaseBean bean2) {
		int result = 0;
		RPPDTaskInfo task1 = (RPPDTaskInfo) bean1;
		RPPDTaskInfo task2 = (RPPDTaskInfo) bean2;
		boolean isComplete1 = task1.isCompleted();
		boolean isComplete2 = task2.isCompleted();

		if (!isComplete1 && isComplete2) {
			// 下载中 存前
			return -1;
		}else if (isComplete1 && !isComplete2) {
			// 已完成
			return 1;
		} else if (bean1.listItemType < bean2.listItemType) {
			// 表头在 任务前
			return 1;
		} else if (bean1.listItemType > bean2.listItemType) {
			return -1;
		} else {
			// Example: two unfinished tasks with times 200 and 100 compare as -1, so 200 comes
			// first; equal times give 0.
			long time1 = task1.getTime();
			long time2 = task2.getTime();
			if (time1 < time2) {
				result = 1;
			} else if (time1 > time2) {
				result = -1;
			}

			return result;
		}
	}

	@Override
	public int compare(Object first, Object second) {
		return this.compareBeans((PPBaseBean) first, (PPBaseBean) second);
	}
}
