/*
 * Reacts to the first load into ZoomImageFragment's main image. On completion it switches
 * visibility to the second image view. If the loaded URL still equals the fragment's imageUrl, it
 * then starts loading that URL into the second view. Cancel, failure and start events do nothing
 * here.
 */
package com.pelnora.mobile110.fragment;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class MainImageLoadingListener implements ImageLoadingListener {

	final ZoomImageFragment fragment;

	MainImageLoadingListener(ZoomImageFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLoadingCancelled(String arg0, View arg1) {

	}

	@Override
	public void onLoadingComplete(String imageUrl, View arg1, Bitmap arg2) {
		fragment.resetImage(fragment.mainImage);
		fragment.showNewImage();
		if (fragment.imageUrl != null && imageUrl.equals(fragment.imageUrl)) {
			fragment.loadNewImage();
		}
	}

	@Override
	public void onLoadingFailed(String arg0, View arg1, FailReason arg2) {

	}

	@Override
	public void onLoadingStarted(String arg0, View arg1) {

	}
}
