/*
 * In run, loads the image at activity.imageUrl synchronously with Universal Image Loader. In
 * result, the bitmap is stored in activity.shareBitmap.
 */
package com.pelnora.mobile110.activity;

import android.graphics.Bitmap;

import com.common.task.AsyncTask;
import com.nostra13.universalimageloader.core.ImageLoader;

class ShareImageLoadTask extends AsyncTask {

	final Share3DialogActivity activity;

	ShareImageLoadTask(Share3DialogActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void result(Object p) {
		Bitmap bmp = (Bitmap) p;
		setShareBitmap(bmp);
	}

	@Override
	public Object run() {
		return loadShareImage();
	}

	public Bitmap loadShareImage() {
		// loadImageSync blocks until loading ends and gives null when the image cannot be loaded,
		// so shareBitmap may be null.
		return ImageLoader.getInstance().loadImageSync(activity.imageUrl);
	}

	public void setShareBitmap(Bitmap bmp) {
		activity.shareBitmap = bmp;
	}
}
