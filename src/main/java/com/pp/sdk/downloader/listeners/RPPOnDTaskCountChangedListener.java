package com.pp.sdk.downloader.listeners;

/**
 * 未完成任务数量变化, countType: 1单个任务, 2列表变化, 3全部重新统计
 */
public interface RPPOnDTaskCountChangedListener {

	public void onDTaskCountChanged(int count, int countType);
}
