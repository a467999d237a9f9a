/*
 * Gesture callbacks bound to a WZCXCardLayout. They log fling, scroll, long-press and single-tap
 * events under the tag "TEST" and otherwise keep the default SimpleOnGestureListener results.
 */
package com.pelnora.mobile110.fragment;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

class CardGestureListener extends GestureDetector.SimpleOnGestureListener
{
	final WZCXCardLayout cardLayout;

	CardGestureListener(WZCXCardLayout cardLayout)
	{
		this.cardLayout = cardLayout;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e)
	{
		return super.onDoubleTap(e);
	}

	@Override
	public boolean onDown(MotionEvent e)
	{
		// Returning true is needed for GestureDetector to deliver the later scroll, fling and tap
		// callbacks of the same gesture; the default returns false.
		return true;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
	{
		Log.i("TEST", "onFling:velocityX = " + velocityX + " velocityY" + velocityY);
		return super.onFling(e1, e2, velocityX, velocityY);
	}

	@Override
	public void onLongPress(MotionEvent e)
	{
		Log.i("TEST", "onLongPress");
		super.onLongPress(e);
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
	{
		Log.i("TEST", "onScroll:distanceX = " + distanceX + " distanceY = " + distanceY);
		return super.onScroll(e1, e2, distanceX, distanceY);
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e)
	{
		Log.i("TEST", "onSingleTapUp");
		return super.onSingleTapUp(e);
	}

}
