package com.pp.sdk.downloader.listeners;

import com.pp.sdk.downloader.info.RPPDTaskInfo;

import java.util.List;

/**
 * 按来源类型监听任务的增加、完成、出错和删除
 */
public interface RPPOnDTaskListener {

	public boolean onDTaskAdded(RPPDTaskInfo task, int stateType);

	public boolean onDTaskCompleted(RPPDTaskInfo task);

	public boolean onDTaskDeleted(RPPDTaskInfo task, int deleteReason);

	public boolean onDTaskErrored(RPPDTaskInfo task);

	public boolean onDTaskListAdded(List<RPPDTaskInfo> added, List<RPPDTaskInfo> removed);

	public boolean onDTaskListDeleted(List<RPPDTaskInfo> tasks, int deleteReason);
}
