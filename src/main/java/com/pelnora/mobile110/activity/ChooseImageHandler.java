/*
 * Handles message 101 by loading the ImageGroup carried in obj; other codes are ignored. Built
 * with the default constructor, it runs on the Looper of the thread that creates it.
 */
package com.pelnora.mobile110.activity;

import android.os.Handler;
import android.os.Message;

class ChooseImageHandler extends Handler {

	private final ChooseImageActivity activity;

	ChooseImageHandler(ChooseImageActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case 101:
			final ImageGroup group = (ImageGroup) msg.obj;
			activity.loadImages(group);		
			break;
		}
	}
}
