/*
 * Background job that obtains a bitmap for one URL, caches it and hands it to a view held weakly.
 * doInBackground posts any disk-cached bitmap for the tag, waits while the TaskController is
 * paused, reserves an entry in the static slot array and runs processAndCacheBitmap with retries.
 * That method checks the disk cache, otherwise loads by source type (installed or local APK, HTTP
 * or HTTPS, file), applies the options' transform and writes the memory and disk caches. The
 * result goes to onBitmapLoaded after normal completion and to onBitmapReady after cancellation.
 * isTaskValid fails once the task is stopped, the controller is cancelled or the view belongs to
 * another task.
 */
package com.pp.sdk.foundation.bitmap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.pp.sdk.foundation.apk.ApkDecoder;
import com.pp.sdk.foundation.bitmap.ReportHelper.DefaultDrawable;
import com.pp.sdk.foundation.bitmap.ReportHelper.LoadListener;
import com.pp.sdk.foundation.bitmap.ReportHelper.NinePatchImageDrawable;
import com.pp.sdk.foundation.bitmap.ReportHelper.ProgressListener;
import com.pp.sdk.foundation.bitmap.ReportHelper.RecyclableDrawable;
import com.pp.sdk.foundation.bitmap.cache.DiskCache;
import com.pp.sdk.foundation.bitmap.cache.disk.DiskStore.DiskCacheEditor;
import com.pp.sdk.foundation.bitmap.cache.disk.DiskStore.DiskCacheException;
import com.pp.sdk.foundation.bitmap.core.DisplayOptions;
import com.pp.sdk.foundation.bitmap.core.TaskCallback;
import com.pp.sdk.foundation.bitmap.core.TaskController;
import com.pp.sdk.foundation.bitmap.pool.PoolConfig;
import com.pp.sdk.foundation.http.AsyncTaskBase;
import com.pp.sdk.foundation.util.HashUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Locale;
import java.util.concurrent.LinkedBlockingQueue;

public class BitmapLoadTask extends AsyncTaskBase {
	
	private static final String TAG = BitmapLoadTask.class.getSimpleName();
	
	/**
	 * Connect and read timeouts in milliseconds for the HttpURLConnection opened in
	 * downloadFromUrl.
	 */
	private int connectTimeout = 5000;
	private int readTimeout = 3000;
	
	private boolean retryFlag = false;
	
	// 是否允许从本地文件加载图片
	private boolean fileLoadEnabled = true;
	
	// 线程池管理
	private static LinkedBlockingQueue<BitmapLoadTask> taskQueue = new LinkedBlockingQueue<BitmapLoadTask>(20);
	/**
	 * Shared by every task. A null entry is a free index; acquireSlot fills it, and it is cleared
	 * when that task's processing ends.
	 */
	private static TaskSlot[] slots = new TaskSlot[PoolConfig.MAX_SLOTS];
	
	// Bitmap and views
	protected TaskCallback callback;
	protected String url;
	protected String tag;
	protected DisplayOptions options;
	/**
	 * Held weakly so a pending task does not keep the view alive; getBoundView returns null once
	 * the view is collected.
	 */
	protected WeakReference<View> viewRef;
	protected String hashedUrl;
	protected Resources resources;
	protected Context context;
	
	protected LoadListener listener;
	protected ProgressListener progressListener;
	/**
	 * Set to 1 after an OutOfMemoryError and back to 0 after any other failure in
	 * processAndCacheBitmapWithRetry2. onBitmapReady passes it to onLoadError.
	 */
	private int outOfMemoryState = 0;
	
	/**
	 * Hash of url, set at the start of doInBackground. The disk lookup, download and save steps
	 * all use it as the disk-cache key.
	 */
	protected String cacheKey;
	
	protected DiskCache cache;
	protected TaskController taskController;
	
	@Override
	protected void cancel() {
		super.cancel();		
	}
	
	public BitmapLoadTask(String url, String tag, View view, DisplayOptions options, 
			DiskCache cache, TaskController taskController, LoadListener listener, ProgressListener progressListener) {
		this.url = url;
		this.tag =tag;
		this.viewRef = new WeakReference<View>(view);
		this.options = options;
		this.cache = cache;
		this.taskController = taskController;
		this.listener = listener;
		this.progressListener = progressListener;
		
		// Without a view, context and resources stay null, so APK decoding and DefaultDrawable
		// receive null.
		if (view != null) {
			context = view.getContext();
			resources = context.getResources();
		}
		
		// A null controller makes construction fail here with IllegalStateException.
		if (taskController == null) {
			throw new IllegalStateException(
					"mTaskControler cann't be null");
		}
	}
	
	public boolean hasFlag(){
		return options == null ? false : options.isForceReload();
	}
	
	@Override
	@SuppressLint("NewApi")
	protected void onCancelled(Object result) {
		// Routes a cancelled task's result through the display path. The cast requires the result
		// to be a BitmapDrawable or null.
		onBitmapReady((BitmapDrawable) result);
	}
	
	@SuppressLint("NewApi")
	protected void onBitmapReady(BitmapDrawable drawable) {	
		
		// Return early if the reference to View is gone.
		long b = System.currentTimeMillis();
		final View view = getBoundView(options);
		if (view == null) return;
		
		// With the controller cancelled, any result is dropped and the listener only gets
		// onLoadFinished.
		if(taskController.isCancelled()){
			drawable = null;
			if (listener != null) {
				listener.onLoadFinished(url, view);
			}
		}
		else if (drawable == null && listener != null && !listener.onLoadError(url, view, outOfMemoryState)){
			if (options.getPlaceholder() != null) {
				taskController.apply(view, options.getPlaceholder(), options);
			}
		}
		
		if(drawable != null){
			if (tag != null) {
				// Drops any display runnables still queued by loadFromMemory so they cannot
				// replace this result afterwards.
				taskController.remove(showBitmapRunnable);
				taskController.remove(showDrawableRunnable);
			}
			if (listener != null) {
				// A listener returning true from onLoadComplete takes over display, so apply is
				// skipped.
				if (!listener.onLoadComplete(url, view, drawable.getBitmap())) {
					taskController.apply(view, drawable, options);
				}
			} else {
				taskController.apply(view, drawable, options);
			}
		}
		// Calls release on whatever RecyclableDrawable the view holds after the steps above.
		resetViewDrawable(view, options);
	}
	
	/**
	 * Unlike onBitmapReady, never applies the drawable. It only releases the view's recyclable
	 * drawable and signals onLoadFinished, and does nothing if the view is no longer bound to this
	 * task.
	 */
	protected void onBitmapLoaded(BitmapDrawable drawable) {
		final View view = getBoundView(options);
		if (view == null) {
			return;
		}
		resetViewDrawable(view, options);
		if (listener != null) {
			listener.onLoadFinished(url, view);
		}
	}
	
	private ShowBitmapRunnable showBitmapRunnable;
	private ShowDrawableRunnable showDrawableRunnable;
	/**
	 * Despite its name, reads the disk cache through getFromDisk, keyed by the hash of tag rather
	 * than url, and posts a runnable to the controller to show any hit. Does nothing without a tag
	 * or a cache.
	 */
	private void loadFromMemory() throws OutOfMemoryError{
		if (tag != null && cache != null) {
			Bitmap bitmap = null;
			if (hashedUrl == null) {
				hashedUrl = hashKey(tag);
			}
			bitmap = getFromDisk(hashedUrl, options);
			if (bitmap != null) {
				if (listener != null) {
					// With a listener the bitmap is wrapped first, so the runnable carries a
					// Drawable; without one the raw bitmap is posted.
					final Drawable drawable = createDrawable(bitmap, options, this);
					showDrawableRunnable = new ShowDrawableRunnable(this, tag, viewRef.get(), drawable);
					taskController.post(showDrawableRunnable);
				} else {
					showBitmapRunnable = new ShowBitmapRunnable(this,
							viewRef.get(), bitmap);
					taskController.post(showBitmapRunnable);
				}
			}
		}
	}
	
	private Drawable createDrawable(Bitmap bitmap, DisplayOptions options, BitmapLoadTask task){
		// A bitmap with a valid nine-patch chunk becomes a NinePatchImageDrawable with empty
		// padding; anything else, including null, becomes a DefaultDrawable.
		byte[] np = bitmap == null ? null : bitmap.getNinePatchChunk();
		Drawable drawable = np != null && NinePatch.isNinePatchChunk(np) ? new NinePatchImageDrawable(
				bitmap, np, new Rect(), null, task) : new DefaultDrawable(
				resources, bitmap, task);
		return drawable;
	}
	
	@Override
	protected Object doInBackground(Object[] params) {
		return doInBackground((String[]) params);
	}
	
	protected BitmapDrawable doInBackground(String... params) {
		// 先尝试使用完整图片.
		loadFromMemory();
		// Must be set before processing, because the cache lookups, the download and the disk
		// writes all read this field.
		cacheKey = hashKey(url);
		BitmapDrawable drawable = null;
		// Blocks the background thread while the controller is paused and the task is still valid.
		waitForPause();
		
		// Created once per task and shared by every DefaultDrawable this task builds.
		if (callback == null) {
			callback = new CallbackHandler(this, url, options);
		}
		
		// 以MAX_SLOTS限定同时处理的数量
		int slotNum = acquireSlot(url);		
		
		// Tasks whose URLs match share one TaskSlot object, so locking it makes loads of the same
		// key run one after another. The finally frees this task's index even when processing
		// throws.
		synchronized (slots[slotNum]) {
			try {
				drawable = processAndCacheBitmapWithRetry2();
			} finally {
					slots[slotNum] = null;
			}
		}
		return drawable;
	}
	
	public String getUrl(){
		return url;
	}
	
	public static String hashKey(String key) {
		return HashUtil.hash(key);
	}

	@Override
	protected void onPostExecute(Object result) {
		onBitmapLoaded((BitmapDrawable) result);
	}

	/**
	 * Main slot acquire method. A slot already holding the same key is
	 * reused and placed at the first free index.
	 * 
	 * @param urlTask
	 *            URL task to acquire slot for
	 * @return Slot index
	 */
	protected int acquireSlot(String urlTask) {
		synchronized (slots) {
			TaskSlot matchedSlot = null;
			int slotNum = -1;
			int numSlots = slots.length;
			// One pass records the first free index and the first slot with an equal key, stopping
			// once both are known. Example: with slots [A(u1), null, B(u2)] and urlTask u2, index
			// 1 becomes slotNum and B matches at index 2. B is then also stored at index 1, so
			// this task locks the same object as the task at index 2.
			for (int i = 0; i < numSlots; i++) {
				TaskSlot slot = slots[i];
				if (slot == null && slotNum == -1) {
					slotNum = i;
					if (matchedSlot != null) {
						break;
					}
				}
				if (matchedSlot == null && slot != null && ReportHelper.isSameKey(urlTask, slot.key)) {
					matchedSlot = slot;
					if (slotNum != -1) {
						break;
					}
				}

			}
			// No running task has this key, so a fresh slot gives this task its own lock.
			if (matchedSlot == null) {
				matchedSlot = new TaskSlot(urlTask);
			}
			slots[slotNum] = matchedSlot;
			return slotNum;
		}
	}
	
	/**
	 * Checks once without the lock, then re-checks in a loop under the controller's lock, since
	 * wait can return spuriously. Interrupts are ignored, so only a notify on that lock, followed
	 * by a change in pause state or validity, lets the thread continue.
	 */
	protected void waitForPause() {
		if (taskController.isPaused() && isTaskValid(options)) {
			synchronized (taskController.getLock()) {
				while (taskController.isPaused() && isTaskValid(options)) {
					try {
						taskController.getLock().wait();
					} catch (InterruptedException e) {
					}
				}
			}
		}
	}
	
	/**
	 * values[0] is the byte count loaded and values[1] the content length, as published by
	 * downloadBitmap. The view passed is null if it is no longer bound to this task.
	 */
	protected void onProgressUpdate(Long ... values) {
		if (progressListener != null && values != null) {
			progressListener.onProgress(url, getBoundView(options), values[0], values[1]);
		}
    }
	
	@Override
	protected void onProgressUpdate(Object[] values) {
		onProgressUpdate((Long[]) values);
	}

	protected Bitmap loadBitmap(String url, DisplayOptions options)
			throws OutOfMemoryError, IOException {
		
		Bitmap bitmap = null;
		// The switch reads the field while the HTTP branch reads the parameter; callers in these
		// files pass the field, so the two agree. Disabled sources and other types return null.
		switch (this.options.getSourceType()) {
		case APK_INSTALLED:{
			bitmap = ApkDecoder.decodeInstalledApk(context, url);
			break;
		}
		case APK_LOCAL:{
			bitmap = ApkDecoder.decodeLocalApk(context, url);
			break;
		}
		case HTTPS:
		case HTTP: {
			if(options.isDownloadable()){
				bitmap = downloadFromUrl(url, options);
			}
			break;
		}
		case FILE: {
			if (fileLoadEnabled) {
				bitmap = decodeFile(new File(url), this.options);
			}
			break;
		}
		default:
			break;
		}
		return bitmap;
	}
	
	protected Bitmap.CompressFormat getCompressFormat(String url) {
		Bitmap.CompressFormat format;
		if (url == null) {
			format = Bitmap.CompressFormat.PNG;
		} else {
			format= Bitmap.CompressFormat.PNG;
			// Only an extension of exactly jpg, in any case, gives JPEG; jpeg or png stay PNG.
			// Without a dot, lastIndexOf returns -1 and the whole URL is compared. Example:
			// .../a.JPG yields JPEG.
			String type = url.substring(url.lastIndexOf(".") + 1);
			if (type != null) {
				boolean isJpg = "jpg".equals(type.toLowerCase(Locale.CHINA));
				if (isJpg) {
					format = Bitmap.CompressFormat.JPEG;
				}
			}
		}
		return format;
	}
	
	/**
	 * Immediately processes and caches downloaded or previously cached bitmap for later use.
	 * 
	 * @return Drawable of the bitmap, or null if no bitmap could be obtained.
	 * @throws IOException
	 * @throws OutOfMemoryError
	 */
	public BitmapDrawable processAndCacheBitmap() throws OutOfMemoryError, IOException {

		BitmapDrawable drawable = null;

		Bitmap bitmap = null;
		// Tries the disk cache first; the lookup is skipped when the task is no longer valid or
		// file loading is off.
		if (isTaskValid(options) && fileLoadEnabled) {
			long start = System.currentTimeMillis();
			bitmap = getFromDisk(cacheKey, options);
			long last = System.currentTimeMillis() - start;
		}

		// A recycled bitmap from the cache counts as a miss and leads to a fresh load.
		if (bitmap != null && !bitmap.isRecycled()) {
			drawable = new DefaultDrawable(resources, bitmap, callback);
			if (isTaskValid(options)) {
				saveDrawableToCache(url, drawable, options);
			}
		} else {
			if (isTaskValid(options)) {
				long start = System.currentTimeMillis();
				bitmap = loadBitmap(url, options);
				long last = System.currentTimeMillis() - start;
			}

			if (bitmap != null) {
				
				// When the transform yields a new bitmap, the old disk entry is removed and the
				// transformed bitmap is written under the same key, so later cache hits return the
				// transformed image.
				Bitmap  transformed = options.transform(bitmap);
				if (transformed != null && transformed != bitmap) {
					cache.remove(cacheKey);
					bitmap = transformed;
					saveToDisk(cacheKey, transformed, options);
				}
				drawable = new DefaultDrawable(resources, bitmap, callback);
				if (isTaskValid(options)) {
					saveDrawableToCache(url, drawable, options);
				}

				// Writes the final bitmap to disk only when file loading and the disk cache are
				// both enabled.
				if (fileLoadEnabled && options.isDiskCacheEnabled()) {
					long start = System.currentTimeMillis();
					saveToDisk(cacheKey, bitmap, options);
					long last = System.currentTimeMillis() - start;
				}
			}
		}
		return drawable;
	}
	 
	/**
	 * Runs at least once and stops after getRetryCount attempts in total, or as soon as the task
	 * becomes invalid. An OutOfMemoryError clears the cache before the next try, disk and I/O
	 * errors simply retry, and any other Throwable ends the loop. Example: with a retry count of 3
	 * and repeated IOExceptions, three attempts are made and null is returned.
	 */
	public BitmapDrawable processAndCacheBitmapWithRetry2() {
		BitmapDrawable result = null;
		int i = 0;
		do {
			try {
				result = processAndCacheBitmap();
				break;
			}
			catch (OutOfMemoryError err) {
				outOfMemoryState = 1;
				err.printStackTrace();
				clearCache();
			}
			 catch (DiskCacheException e) {
				outOfMemoryState = 0;
				e.printStackTrace();
			} catch (IOException e) {
				outOfMemoryState = 0;
				e.printStackTrace();
			} catch (Throwable e) {
				outOfMemoryState = 0;
				Log.e(TAG, "error occured in processAndCacheBitmapWithRetry()" + e.getMessage());
				break;
			}
			i++;
		} while (i < options.getRetryCount() && isTaskValid(options));
		return result;
	}

	protected Bitmap downloadFromUrl(String url,
            DisplayOptions options) throws OutOfMemoryError, IOException {
        URL targetUrl = null;
        Bitmap bitmap = null;
        try {
            targetUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return bitmap;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) targetUrl.openConnection();
            connection.setConnectTimeout(connectTimeout);
            connection.setReadTimeout(readTimeout);

            // With the disk cache enabled, the response is decoded straight from the stream, and
            // only status 200 is decoded. Otherwise downloadBitmap streams the raw bytes into the
            // cache and decodes them from there.
            if (options.isDiskCacheEnabled()) {
                if (connection.getResponseCode() == 200) {
                    bitmap = BitmapFactory.decodeStream(new BufferedInputStream(
                            connection.getInputStream()), null, options
                            .getDecodeOptions());
                }
            } else {
                boolean resumable = options.isResumable();
                bitmap = downloadBitmap(connection, 0, options, resumable);
            }

        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return bitmap;
    }
	
	private Bitmap downloadBitmap(HttpURLConnection connection, long totalLength, DisplayOptions options, boolean resumable) throws IOException, OutOfMemoryError {
		Bitmap bitmap = null;
		InputStream is = null;
		BufferedOutputStream os = null;
        DiskCacheEditor editor = cache.edit(cacheKey, resumable);
        boolean succ = false;
        long partialLength = 0;
		// In resumable mode the cache reports how many bytes are already stored, and the request
		// continues after them. Example: 4096 stored bytes give Range: bytes=4096-.
		if (resumable) {
			partialLength = cache.getPartialLength(cacheKey);
			if (partialLength > 0) {
				connection.setRequestProperty("Range", "bytes=" + partialLength + "-");
			}
		}
		
		// The content length is read only when a progress listener is set; otherwise totalLength
		// keeps the value passed in.
		if (progressListener != null) {
			totalLength = connection.getContentLength();
		}
		try {
			int resultCode = connection.getResponseCode();
			// Any status other than 200 or 206 returns null, and the finally block aborts the
			// editor because succ is still false.
			if (resultCode != 200 && resultCode != 206) {
			    return null;
			}
			if (resultCode == 200 && partialLength > 0) {
				// The full body was sent, so the stored partial data is discarded.
				if (editor != null) {
					editor.abort();
				}
				editor = cache.edit(cacheKey, false);
				partialLength = 0;
			}
			if (null != connection) {
				is = new BufferedInputStream(connection.getInputStream());
			}
			
            // Copies the body in 8 KB chunks into the cache editor's stream.
            final byte[] buffer = new byte[8192];
            int length;
            if (editor != null) {
                os = new BufferedOutputStream(editor
                        .newOutputStream());
			} else {
                if (null == os) {
                    Log.d(TAG,  "bitmap download failed because editor is null" + url);
				}
                if (null == os) {
                    return bitmap;
				}
			}
            length = is.read(buffer);
            // Stops early once the task becomes invalid, which leaves length other than -1.
            while (length != -1 && isTaskValid(options)) {
				os.write(buffer, 0, length);
				if (progressListener != null) {
					// loaded bytes, counted from the resumed position
					partialLength += length;
					publishProgress(new Long[]{partialLength, totalLength});
				}
				length = is.read(buffer);
			}
            // Only a read that reaches end of stream counts as success.
            if (length == -1) {
                os.flush();
		        succ = true;
                } else {
                succ = false;
			}
			
		} finally {
			if (connection != null) {
				connection.disconnect();
			}
			try {
				if (os != null) {
					os.close();
				}
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
            // After a full copy, the entry is committed and read back from disk, so the returned
            // bitmap is decoded by the cache with these options. A failed copy aborts the editor
            // instead.
            if (succ) {
                if (editor != null) {
                    commitDownload(cacheKey, succ);
                    bitmap = getFromDisk(cacheKey, options);
                    if (bitmap == null) {
						Log.w(TAG,
                                "bitmap download success but getFromDisk failed after rename " + url);
					}
                }
            } else {
                if (editor != null) {
                    editor.abort();
                }
			}
		}
		return bitmap;
	}
	
	/**
	 * Uses sampled decoding when a positive target height is set, and otherwise decodes with the
	 * options' own BitmapFactory.Options. A null File or a missing file returns null.
	 */
	protected Bitmap decodeFile(File f, DisplayOptions options) throws OutOfMemoryError {
		Bitmap b = null;
	        if (f != null && f.exists()) {
	        	if (options != null && options.getHeight() > 0) {
	        		return BitmapDecoder.decodeSampledFile(f.getPath(), options.getWidth(), options.getHeight());
	        	} else {
	        		return BitmapDecoder.decodeFileWithOptions(f.getPath(), options.getDecodeOptions());
	        	}
	        }
	        return b;
	}

	protected Bitmap getFromDisk(String cacheKey, DisplayOptions options) throws OutOfMemoryError {
		Bitmap bitmap = cache.getBitmap(cacheKey, options);
		return bitmap;
	}
	
	/**
	 * Saves processed bitmap to disk cache.
	 * 
	 * @param cacheKey
	 *            Key for caching.
	 * @param bitmap
	 *            Processed bitmap
	 * @param options
	 *            DisplayOptions of task
	 * @throws OutOfMemoryError
	 */
	protected void saveToDisk(String cacheKey, Bitmap bitmap,
			DisplayOptions options) throws OutOfMemoryError {
		// An explicit format in the options wins; otherwise the format is derived from the task's
		// url field, not from cacheKey.
		Bitmap.CompressFormat format = options.getCompressFormat();
		if (format == null) {
			format = getCompressFormat(url);
		}
		if (bitmap != null) {
			if (cache != null) {
				try {
					// A write failure is printed and swallowed, leaving the bitmap uncached.
					cache.put(cacheKey, bitmap, format, options);
				    } catch (IOException e) {					
					e.printStackTrace();
				}
			}
		}
	}
	
	/**
	 * Saves drawable object to memory cache. Drawable object may be of many
	 * different types. Depending on configuration.
	 * 
	 * @param url
	 *            URL for caching.
	 * @param drawable
	 *            Drawable to save.
	 * @param options
	 *            DisplayOptions of task
	 */
	protected void saveDrawableToCache(String url, BitmapDrawable drawable,
			DisplayOptions options) {
		if (drawable != null) {
			// Memory caching is opt-in per task through isCacheDrawable.
			if (cache != null && options.isCacheDrawable()) {
				cache.putDrawable(url, drawable);
			}
		}
	}

	protected void clearCache(){
		if(cache != null){
			cache.clear();
		}
	}

	private void commitDownload(String cahceKey, boolean succ) {
		cache.commit(cahceKey, succ);
    }
	
    private boolean isTaskValid(DisplayOptions options) {
        // All three conditions must hold. A view reassigned to another task invalidates this one
        // even while it still runs.
        return !isStopped() && !taskController.isCancelled() && getBoundView(options) != null;
    }

	private View getBoundView(DisplayOptions options) {
		final View view = viewRef.get();
		BitmapLoadTask taskForView = ReportHelper.getTaskForView(view,
				options);
		// ReportHelper reports which task the view currently belongs to. If that is not this task,
		// the view is treated as gone.
		if (this != taskForView) {
			return null;
		} else {
			return view;
		}
	}
	
	/**
	 * 对View当前持有的可回收Drawable调用release
	 * @param view
	 * @param options
	 */
	private void resetViewDrawable(View view, DisplayOptions options) {	
		Drawable drawable = null;
		// With isUseBackground set, or for any view that is not an ImageView, the background is
		// used; otherwise the ImageView's image drawable.
		if (options.isUseBackground()) {
			drawable = view.getBackground();
		} else {
			if (view instanceof ImageView) {
				ImageView imageView = (ImageView) view;
				drawable = imageView.getDrawable();
			} else {
				drawable = view.getBackground();
			}
		}
		if (drawable instanceof RecyclableDrawable){
			((RecyclableDrawable) drawable).release();
		}
	}
	
}
