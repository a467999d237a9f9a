/*
 * ViewPager that claims a touch-up once the finger has moved more than 50 pixels on either axis
 * from where it went down, so children do not get that gesture as a click. It also prints and
 * swallows exceptions from ViewPager's touch handling and reports such events as unhandled.
 */
package com.pelnora.mobile110.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * image pager
 * 
 */
public class LargeImageViewPager extends ViewPager {

	public LargeImageViewPager(Context context) {
		super(context);
	}

	public LargeImageViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	private float mPointX;
	private float mPointY;
	private int tolerance = 50;
	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		try {
			switch (event.getAction()) {
				case MotionEvent.ACTION_DOWN :
					mPointX = event.getX();
					mPointY = event.getY();
					return super.onInterceptTouchEvent(event);
				case MotionEvent.ACTION_UP : {
					// Example: down at y=200 and up at y=260 makes yTolarated true, since 250 <
					// 260, so the UP is intercepted.
					boolean xTolarated = (mPointX + tolerance < event.getX())
							|| (mPointX - tolerance > event.getX());
					boolean yTolarated = (mPointY + tolerance < event.getY())
							|| (mPointY - tolerance > event.getY());
					if (xTolarated || yTolarated) {
						return true;
					}
					break;
				}
				default :
					break;
			}
			return super.onInterceptTouchEvent(event);
		} catch (Exception ex) {
			System.out.println("error in intercept touch event : " + ex);
			ex.printStackTrace();
		}
		return false;
	}
	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		try {
			return super.onTouchEvent(ev);
		} catch (IllegalArgumentException e) {		
			e.printStackTrace();			
		} catch (Exception e) {			
			e.printStackTrace();
		}		
		return false;
	}	
	
}
