/*
 * Variant of the load task that stores a resized copy of an image under a key derived from
 * sourceUrl, while url still names the image to load. It passes a null tag to the base
 * constructor, so the base class's early tag-based lookup never runs. Its processAndCacheBitmap
 * tries the resized disk entry first, then an in-memory drawable for url, then a full load, and
 * resizes when the options ask for it.
 */
package com.pp.sdk.foundation.bitmap;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import com.pp.sdk.foundation.bitmap.ReportHelper.DefaultDrawable;
import com.pp.sdk.foundation.bitmap.ReportHelper.LoadListener;
import com.pp.sdk.foundation.bitmap.ReportHelper.ProgressListener;
import com.pp.sdk.foundation.bitmap.cache.DiskCache;
import com.pp.sdk.foundation.bitmap.core.DisplayOptions;
import com.pp.sdk.foundation.bitmap.core.TaskController;

import java.io.IOException;

@TargetApi(4)
public class ScaledBitmapLoadTask extends BitmapLoadTask {

	private static final String TAG = ScaledBitmapLoadTask.class.getSimpleName();
	
	private String cacheKeyScaled;
	private String sourceUrl;

	public ScaledBitmapLoadTask(String url, String sourceUrl, View view, DisplayOptions options,
			DiskCache cache, TaskController taskController,LoadListener listener, ProgressListener progressListener) {

		super(url, null, view, options, cache, taskController, listener, progressListener);
		this.sourceUrl = sourceUrl;
	}
		
	private Bitmap scaleBitmap(Bitmap bitmap, DisplayOptions options) throws OutOfMemoryError{
		if (options != null) {
			return BitmapScaler.scale(bitmap, options.getWidth(),
					options.getHeight());
		}
		return bitmap;
	}
	
	private Bitmap resizeBitmap(Bitmap bitmap, DisplayOptions options) throws OutOfMemoryError{
		if (options != null) {
			int width = bitmap.getWidth();
			int height = bitmap.getHeight();
			int scaledWidth = options.getWidth();
			int scaledHeight = options.getHeight();
			float targetRatio = scaledWidth / (float) scaledHeight;
			float widthRatio = scaledWidth / (float) width;
			float heightRatio = scaledHeight / (float) height;
			// Target larger than the bitmap: keep the bitmap's size on one side
			// and fit the other side to the target ratio.
			if(scaledWidth > width && scaledHeight > height){
				// Example: a 100x50 bitmap with a 200x200 target has widthRatio 2 and heightRatio
				// 4, so width becomes 50*1.0 and the result is 50x50.
				if(widthRatio > heightRatio){
					height = (int)(width/targetRatio);
				}
				else{
					width = (int)(height * targetRatio);
				}
			}
			else if(scaledHeight > height){
				width = (int)(height * targetRatio);
			}
			else if(scaledWidth > width){
				height = (int)(width /targetRatio);
			}
			else{
				// When the bitmap covers the target on both sides, it is resized exactly to the
				// target size.
				height = scaledHeight;
				width = scaledWidth;
			}
			bitmap = BitmapScaler.resize(bitmap, width, height);
		}
		return bitmap;
	}

	@Override
	public BitmapDrawable processAndCacheBitmap() throws OutOfMemoryError,
			IOException {
		// check cache for recized bitmap.
        Bitmap bitmap = null;
        if (cache != null) {
            // Computed once and reused for both the lookup and the save below.
            if (cacheKeyScaled == null) {
                cacheKeyScaled = hashKey(sourceUrl);
            }
            bitmap = getFromDisk(cacheKeyScaled, options);
        }
		// If recized bitmap is not found in cache 
		// try to get original from memory cache.
		// If it's null then load it!
		BitmapDrawable drawable = null;
		if(bitmap == null){
			// An in-memory drawable for url is reused by scaling its bitmap instead of loading the
			// image again.
			drawable = cache != null ? cache.getDrawable(url) : null;
			if(drawable == null){
                bitmap = loadBitmap(url, options);
			}else{
                bitmap = scaleBitmap(drawable.getBitmap(), options);
				
			}
            // Resizing runs after either path whenever the options ask for it.
            if (bitmap != null && options.isScaleNeeded()) {
                bitmap = resizeBitmap(bitmap, options);
			}
			if (bitmap != null) {
                drawable = new DefaultDrawable(resources, bitmap, callback);
				// The result is cached in memory under sourceUrl rather than url, and on disk
				// under the scaled key.
				saveDrawableToCache(sourceUrl, drawable, options);
                saveToDisk(cacheKeyScaled, bitmap, options);
			} else {
				drawable = null;
			}
        } else {
            drawable = new DefaultDrawable(resources, bitmap, callback);
            saveDrawableToCache(sourceUrl, drawable, options);
		}
		return drawable;
	}
	 
}
