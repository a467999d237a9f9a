package com.pp.sdk.downloader.core;

import com.pp.sdk.downloader.info.RPPDTaskInfo;

import java.util.List;

/**
 * 任务从数据库读出后的回调, 在主线程执行
 */
public interface Listener {

	void onTasksLoaded(List<RPPDTaskInfo> tasks);
}
