package com.pp.sdk.foundation.bitmap;

import android.graphics.Bitmap;

/**
 * 图片缩放
 */
class BitmapScaler {

	/** 按比例缩小到不超过宽高 */
	static Bitmap scale(Bitmap bitmap, int width, int height) {
		if (bitmap == null || width <= 0 || height <= 0) {
			return bitmap;
		}
		float ratio = Math.min(width / (float) bitmap.getWidth(), height / (float) bitmap.getHeight());
		if (ratio >= 1) {
			return bitmap;
		}
		return Bitmap.createScaledBitmap(bitmap, Math.max(1, (int) (bitmap.getWidth() * ratio)),
				Math.max(1, (int) (bitmap.getHeight() * ratio)), true);
	}

	/** 缩放到给定宽高 */
	static Bitmap resize(Bitmap bitmap, int width, int height) {
		if (bitmap == null || width <= 0 || height <= 0
				|| (bitmap.getWidth() == width && bitmap.getHeight() == height)) {
			return bitmap;
		}
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
}
