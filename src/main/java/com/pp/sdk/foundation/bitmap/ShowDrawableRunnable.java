package com.pp.sdk.foundation.bitmap;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * 先显示缓存中的图片(有监听时), 视图已换了任务时不显示
 */
class ShowDrawableRunnable implements Runnable {
	final BitmapLoadTask task;
	final String tag;
	final View view;
	final Drawable drawable;

	ShowDrawableRunnable(BitmapLoadTask task, String tag, View view, Drawable drawable) {
		this.task = task;
		this.tag = tag;
		this.view = view;
		this.drawable = drawable;
	}

	@Override
	public void run() {
		if (view != null && ReportHelper.getTaskForView(view, task.options) == task) {
			task.taskController.apply(view, drawable, task.options);
		}
	}
}
