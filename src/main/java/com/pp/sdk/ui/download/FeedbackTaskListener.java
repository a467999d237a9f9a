/*
 * Reports action-feedback download tasks to FeedbackSender: the start URL when such a task is
 * added unfinished, the finish URL when firstCompleted() holds at completion. Batch additions
 * replay onDTaskAdded per task; deletions and errors are ignored, and every callback returns
 * false.
 */
package com.pp.sdk.ui.download;

import com.pp.sdk.data.stat.FeedbackSender;
import com.pp.sdk.downloader.info.RPPDTaskInfo;
import com.pp.sdk.downloader.listeners.RPPOnDTaskListener;

import java.util.List;

public class FeedbackTaskListener implements RPPOnDTaskListener {

	@Override
	public boolean onDTaskAdded(RPPDTaskInfo task, int dtype) {
		if (task.isActionFeedbackTask() && !task.isCompleted()) {
			FeedbackSender.getInstance()
					.send(task.getFeedbackStartDownloadUrl(),
							task.getFeedbackUrlParameter());
		}
		return false;
	}

	@Override
	public boolean onDTaskCompleted(RPPDTaskInfo task) {
		if (task.isActionFeedbackTask() && task.firstCompleted()) {
			FeedbackSender.getInstance()
					.send(task.getFeedbackFinishDownloadUrl(),
							task.getFeedbackUrlParameter());
		}
		return false;
	}

	@Override
	public boolean onDTaskDeleted(RPPDTaskInfo task, int dtype) {
		return false;
	}

	@Override
	public boolean onDTaskErrored(RPPDTaskInfo curTask) {
		return false;
	}

	@Override
	public boolean onDTaskListAdded(List<RPPDTaskInfo> curTask,
			List<RPPDTaskInfo> changeTask) {
		for (int i = 0; i < curTask.size(); i++) {
			RPPDTaskInfo task = curTask.get(i);
			// dtype 3 is passed for every batch entry; onDTaskAdded does not read it.
			onDTaskAdded(task, 3);
		}
		return false;
	}

	@Override
	public boolean onDTaskListDeleted(List<RPPDTaskInfo> curTask, int dtype) {
		return false;
	}

}
