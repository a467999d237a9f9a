/*
 * Reacts to the load into ZoomImageFragment's second, full-size image view. On completion it makes
 * that view the visible one and hides the progress bar. On failure it only hides the progress bar.
 */
package com.pelnora.mobile110.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class NewImageLoadingListener implements ImageLoadingListener {

	final ZoomImageFragment fragment;

	NewImageLoadingListener(final ZoomImageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {

	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		fragment.resetImage(fragment.newImage);
		fragment.showNewImage();
		fragment.hideProgress();
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		fragment.hideProgress();
	}

	@Override
	public void onLoadingStarted(String imageUri, View view) {

	}
}
