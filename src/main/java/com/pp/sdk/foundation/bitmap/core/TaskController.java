package com.pp.sdk.foundation.bitmap.core;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.pp.sdk.main.MainThreadHelper;

/**
 * 图片加载的全局控制: 在主线程把图片放到视图上, 列表滑动时可暂停加载, 退出时取消全部
 */
public class TaskController {
	private final Object lock = new Object();
	private volatile boolean paused;
	private volatile boolean cancelled;

	public void apply(View view, Drawable drawable, DisplayOptions options) {
		if (options.isUseBackground() || !(view instanceof ImageView)) {
			view.setBackgroundDrawable(drawable);
		} else {
			((ImageView) view).setImageDrawable(drawable);
		}
	}

	public void post(Runnable runnable) {
		MainThreadHelper.postToMain(runnable);
	}

	public void remove(Runnable runnable) {
		if (runnable != null) {
			MainThreadHelper.removeFromMain(runnable);
		}
	}

	public boolean isPaused() {
		return paused;
	}

	/** 恢复时唤醒等待的任务 */
	public void setPaused(boolean paused) {
		synchronized (lock) {
			this.paused = paused;
			if (!paused) {
				lock.notifyAll();
			}
		}
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancelled) {
		this.cancelled = cancelled;
		if (cancelled) {
			setPaused(false);
		}
	}

	public Object getLock() {
		return lock;
	}
}
