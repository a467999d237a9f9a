/*
 * Decodes images from a file path or a file descriptor into Bitmaps, optionally downsampled toward
 * a requested size. The sampled variants decode twice. A bounds-only pass fills outWidth and
 * outHeight, calculateInSampleSize turns those into an integer divisor, and a second pass decodes
 * the pixels in RGB_565. The path-based methods are static synchronized, so they share one lock on
 * the class and only one of them runs at a time.
 */
package com.pp.sdk.foundation.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileDescriptor;

public class BitmapDecoder{

	/**
	 * Takes the ratio of the shorter side to its requested size as the divisor, then raises the
	 * divisor until the sampled pixel count is at most twice the requested area. Example: a
	 * 1000x1000 image with reqWidth 600 and reqHeight 100 starts at round(1000/600) = 2. Then
	 * 1,000,000/4 = 250,000 exceeds the cap of 600*100*2 = 120,000, so the divisor rises to 3,
	 * where 111,111 fits. Returns 1 when neither side exceeds the request.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
	    // Raw height and width of image
	    final int height = options.outHeight;
	    final int width = options.outWidth;
	    int inSampleSize = 1;

	    if (height > reqHeight || width > reqWidth) {
	        if (width > height) {
	            inSampleSize = Math.round((float)height / (float)reqHeight);
	        } else {
	            inSampleSize = Math.round((float)width / (float)reqWidth);
	        }
	        final float totalPixels = width * height;
	        final float totalReqPixelsCap = reqWidth * reqHeight * 2;
	        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
	            inSampleSize++;
	        }
	    }
	    return inSampleSize;
	}
	
	public static Bitmap decodeSampledFileDescriptor(FileDescriptor fd, int reqWidth, int reqHeight){
		Bitmap bm = null;
		if(fd != null){
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inPreferredConfig = Bitmap.Config.RGB_565;
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFileDescriptor(fd, null, options);
			options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
			// Must be cleared before the second call; otherwise BitmapFactory again reports only
			// the dimensions and returns no bitmap.
			options.inJustDecodeBounds = false;
			bm = BitmapFactory.decodeFileDescriptor(fd, null, options);
		}
		return bm;
	}
	
	public static Bitmap decodeFileDescriptor(FileDescriptor fd, BitmapFactory.Options options){
		return BitmapFactory.decodeFileDescriptor(fd, null, options);
	}
	
	public static synchronized Bitmap decodeSampledFile(String filePath, int reqWidth, int reqHeight) throws OutOfMemoryError{
		final BitmapFactory.Options options = new BitmapFactory.Options();
	    options.inJustDecodeBounds = true;
		options.inPreferredConfig = Bitmap.Config.RGB_565;
	    BitmapFactory.decodeFile(filePath, options);
	    options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
	    options.inJustDecodeBounds = false;
	    return BitmapFactory.decodeFile(filePath, options);
	}
	
	public static synchronized Bitmap decodeFileWithOptions(String filePath, BitmapFactory.Options options) throws OutOfMemoryError{
		return  BitmapFactory.decodeFile(filePath, options);
	}
	 
}
