package com.pp.sdk.foundation.bitmap;

import android.graphics.Bitmap;
import android.view.View;

import com.pp.sdk.foundation.bitmap.ReportHelper.DefaultDrawable;

/**
 * 先显示缓存中的图片, 视图已换了任务时不显示
 */
class ShowBitmapRunnable implements Runnable {
	final BitmapLoadTask task;
	final View view;
	final Bitmap bitmap;

	ShowBitmapRunnable(BitmapLoadTask task, View view, Bitmap bitmap) {
		this.task = task;
		this.view = view;
		this.bitmap = bitmap;
	}

	@Override
	public void run() {
		if (view != null && ReportHelper.getTaskForView(view, task.options) == task) {
			task.taskController.apply(view, new DefaultDrawable(view.getResources(), bitmap, task), task.options);
		}
	}
}
