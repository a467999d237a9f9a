/*
 * Shows a decoded QR bitmap on the UI thread: it puts the bitmap in qrImageView, makes that view
 * visible, sets qrLoaded and hides the loading view.
 */
package com.pelnora.mobile110.activity;

import android.graphics.Bitmap;
import android.view.View;

class ObserverBitmapDisplayTask implements Runnable {

	final ObserverImageLoader loader;
	final Bitmap bmp;

	ObserverBitmapDisplayTask(ObserverImageLoader loader, Bitmap bmp) {
		this.loader = loader;
		this.bmp = bmp;
	}

	@Override
	public void run() {
		loader.activity.qrImageView.setImageBitmap(bmp);
		loader.activity.qrImageView.setVisibility(View.VISIBLE);
		loader.activity.qrLoaded = true;
		loader.activity.loadingView.setVisibility(View.GONE);
	}

}
