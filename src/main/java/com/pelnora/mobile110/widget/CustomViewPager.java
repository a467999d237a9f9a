/*
 * A ViewPager that ignores touch input while it sits at item 0 with no child views. Such gestures
 * fall through to parent views instead of reaching an empty pager. Otherwise it behaves like the
 * base class.
 */
package com.pelnora.mobile110.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs ) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Ignore touches while the pager has no pages
        if (getCurrentItem() == 0 && getChildCount() == 0)
            return false;
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This is the same test as in interception; returning false declines the gesture.
        if (getCurrentItem() == 0 && getChildCount() == 0)
            return false;
        return super.onTouchEvent(event);
    }
}
