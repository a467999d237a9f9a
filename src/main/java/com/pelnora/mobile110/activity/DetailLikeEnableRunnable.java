/*
 * Runnable that re-enables the like button of the activity, reached through the owning callback.
 */
package com.pelnora.mobile110.activity;

/**
 * 防抖
 *
 */
class DetailLikeEnableRunnable implements Runnable {

	final DetailLikeCallback owner;

	DetailLikeEnableRunnable(DetailLikeCallback callback) {
		owner = callback;
	}

	@Override
	public void run() {
		owner.activity.likeButton.setEnabled(true);
	}
}
