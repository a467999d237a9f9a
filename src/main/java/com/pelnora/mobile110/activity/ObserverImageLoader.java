/*
 * Loads the QR image for AskForObserverActivity through the ContextInitializer callbacks. init
 * posts ImageFailRunnable to the UI thread. initWith decodes the file at activity.qrFilePath and
 * posts ObserverBitmapDisplayTask with the resulting bitmap.
 */
package com.pelnora.mobile110.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.pelnora.mobile110.request.ContextInitializer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

class ObserverImageLoader implements ContextInitializer {

	final AskForObserverActivity activity;

	ObserverImageLoader(AskForObserverActivity activity) {
		this.activity = activity;
	}

	@Override
	public void init(Context context) {
		activity.runOnUiThread(new ImageFailRunnable(this));
	}

	@Override
	public void initWith(Context context, Object data) {
		try {
			File file = new File(activity.qrFilePath);
			FileInputStream fis = new FileInputStream(file);
			try {
				Bitmap bmp = BitmapFactory.decodeStream(fis);
				activity.runOnUiThread(new ObserverBitmapDisplayTask(this, bmp));
			} finally {
				fis.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Cleared whether decoding succeeded or an IOException was caught, so a new request can
		// start afterwards; init leaves this flag as it is.
		activity.qrRequesting = false;
	}
}
