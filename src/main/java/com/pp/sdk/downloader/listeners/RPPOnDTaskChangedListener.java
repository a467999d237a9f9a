package com.pp.sdk.downloader.listeners;

import com.pp.sdk.downloader.info.RPPDTaskInfo;

/**
 * 监听单个任务(或全部任务)的信息、进度和状态变化
 */
public interface RPPOnDTaskChangedListener {

	public void onDTaskInfoChanged(RPPDTaskInfo task);

	public void onDTaskDSizeChanged(RPPDTaskInfo task, float oldProgress, float newProgress);

	public void onDTaskStateChanged(RPPDTaskInfo task);
}
