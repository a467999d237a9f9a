package com.pp.sdk.foundation.bitmap;

import com.pp.sdk.foundation.bitmap.core.DisplayOptions;
import com.pp.sdk.foundation.bitmap.core.TaskCallback;

import java.lang.ref.WeakReference;

/**
 * 加载结果的Drawable指回它的任务(弱引用)
 */
class CallbackHandler implements TaskCallback {
	private final WeakReference<BitmapLoadTask> taskRef;
	final String url;
	final DisplayOptions options;

	CallbackHandler(BitmapLoadTask task, String url, DisplayOptions options) {
		this.taskRef = new WeakReference<BitmapLoadTask>(task);
		this.url = url;
		this.options = options;
	}

	@Override
	public BitmapLoadTask getTask() {
		return taskRef.get();
	}
}
