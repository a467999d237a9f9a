package com.pp.sdk.foundation.bitmap;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.pp.sdk.foundation.bitmap.cache.DiskCache;
import com.pp.sdk.foundation.bitmap.core.DisplayOptions;
import com.pp.sdk.foundation.bitmap.core.TaskCallback;
import com.pp.sdk.foundation.bitmap.core.TaskController;
import com.pp.sdk.foundation.bitmap.pool.PoolConfig;
import com.pp.sdk.main.MainThreadHelper;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 图片加载的入口: 把地址的图片加载到视图上. 视图上先放一个指向加载任务的Drawable,
 * 视图换了地址时旧任务停止, 结果不再显示
 */
public class ReportHelper {
	private static ReportHelper instance;

	private final DiskCache cache;
	private final TaskController taskController = new TaskController();
	private final ThreadPoolExecutor executor;

	/** 加载结果的监听, 返回true表示已自己处理 */
	public interface LoadListener {
		void onLoadFinished(String url, View view);

		boolean onLoadError(String url, View view, int outOfMemoryState);

		boolean onLoadComplete(String url, View view, Bitmap bitmap);
	}

	/** 下载进度 */
	public interface ProgressListener {
		void onProgress(String url, View view, long loaded, long total);
	}

	/** 可释放的图片 */
	public interface RecyclableDrawable {
		void release();
	}

	/**
	 * 视图上的图片, 记着加载它的任务. 显示前和加载中的视图也放一个(没有图片的), 用来找到视图当前的任务
	 */
	public static class DefaultDrawable extends BitmapDrawable implements RecyclableDrawable {
		private final WeakReference<BitmapLoadTask> taskRef;
		private boolean released;

		public DefaultDrawable(Resources resources, Bitmap bitmap, BitmapLoadTask task) {
			super(resources, bitmap);
			taskRef = new WeakReference<BitmapLoadTask>(task);
		}

		public DefaultDrawable(Resources resources, Bitmap bitmap, TaskCallback callback) {
			this(resources, bitmap, callback == null ? null : callback.getTask());
		}

		public BitmapLoadTask getTask() {
			return taskRef.get();
		}

		/** 加载结束后放开对任务的引用 */
		@Override
		public void release() {
			released = true;
		}

		public boolean isReleased() {
			return released;
		}
	}

	/** 点九图 */
	public static class NinePatchImageDrawable extends NinePatchDrawable implements RecyclableDrawable {
		private final WeakReference<BitmapLoadTask> taskRef;

		public NinePatchImageDrawable(Bitmap bitmap, byte[] chunk, Rect padding, String srcName, BitmapLoadTask task) {
			super(bitmap, chunk, padding, srcName);
			taskRef = new WeakReference<BitmapLoadTask>(task);
		}

		public BitmapLoadTask getTask() {
			return taskRef.get();
		}

		@Override
		public void release() {
		}
	}

	private ReportHelper() {
		cache = new DiskCache(new File(MainThreadHelper.getAppContext().getCacheDir(), "pp_image"));
		executor = new ThreadPoolExecutor(PoolConfig.THREADS, PoolConfig.THREADS, 30, TimeUnit.SECONDS,
				new TaskQueue<Runnable>());
		executor.allowCoreThreadTimeOut(true);
	}

	public static ReportHelper getInstance() {
		if (instance == null) {
			synchronized (ReportHelper.class) {
				if (instance == null) {
					instance = new ReportHelper();
				}
			}
		}
		return instance;
	}

	/** 离开界面后释放内存中的图片 */
	public static void report() {
		if (instance != null) {
			instance.cache.clear();
		}
	}

	public static boolean isSameKey(String url, String key) {
		return url != null && url.equals(key);
	}

	/** 视图当前绑定的加载任务 */
	public static BitmapLoadTask getTaskForView(View view, DisplayOptions options) {
		if (view == null) {
			return null;
		}
		Drawable drawable;
		if ((options != null && options.isUseBackground()) || !(view instanceof ImageView)) {
			drawable = view.getBackground();
		} else {
			drawable = ((ImageView) view).getDrawable();
		}
		if (drawable instanceof DefaultDrawable) {
			return ((DefaultDrawable) drawable).getTask();
		}
		if (drawable instanceof NinePatchImageDrawable) {
			return ((NinePatchImageDrawable) drawable).getTask();
		}
		return null;
	}

	/**
	 * 加载图片到视图. 内存中有时直接显示; 视图正在加载同一地址时不重复加载
	 */
	public void loadImage(String url, View view, DisplayOptions options, LoadListener listener,
			ProgressListener progressListener) {
		if (view == null || options == null) {
			return;
		}
		DisplayOptions taskOptions = options.forUrl(url);
		BitmapLoadTask current = getTaskForView(view, taskOptions);
		if (current != null) {
			if (!taskOptions.isForceReload() && TextUtils.equals(current.getUrl(), url)) {
				return;
			}
			current.cancel();
		}
		if (TextUtils.isEmpty(url)) {
			taskController.apply(view, taskOptions.getPlaceholder(), taskOptions);
			return;
		}
		BitmapDrawable cached = taskOptions.isForceReload() ? null : cache.getDrawable(url);
		if (cached != null && cached.getBitmap() != null && !cached.getBitmap().isRecycled()) {
			taskController.apply(view, cached, taskOptions);
			return;
		}
		BitmapLoadTask task = new BitmapLoadTask(url, null, view, taskOptions, cache, taskController, listener,
				progressListener);
		// 加载中先放占位, 同时把视图和任务绑在一起
		taskController.apply(view, new DefaultDrawable(view.getResources(), (Bitmap) null, task), taskOptions);
		task.execute(executor, url);
	}
}
