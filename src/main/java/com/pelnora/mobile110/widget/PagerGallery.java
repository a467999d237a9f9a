/*
 * A Gallery whose fling moves by exactly one item: each fling becomes a single left or right key
 * press instead of the default momentum scroll.
 */
package com.pelnora.mobile110.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

public class PagerGallery extends Gallery {

	public PagerGallery(Context context) {
		super(context);
	}

	public PagerGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public PagerGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * A finger moving right means going back to the previous item, hence the left key.
	 */
	private boolean isScrollingLeft(MotionEvent e1, MotionEvent e2) {
		return e2.getX() > e1.getX();
	}

	// 每次滑动只翻一页
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		onKeyDown(isScrollingLeft(e1, e2) ? KeyEvent.KEYCODE_DPAD_LEFT
				: KeyEvent.KEYCODE_DPAD_RIGHT, null);
		return true;
	}
}
