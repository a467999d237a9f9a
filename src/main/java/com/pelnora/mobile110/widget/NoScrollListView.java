/*
 * A ListView that drops every move event before dispatch, so dragging cannot scroll it while down
 * and up events still reach the items.
 */
package com.pelnora.mobile110.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

public class NoScrollListView extends ListView {
	public NoScrollListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override  
    public boolean dispatchTouchEvent(MotionEvent ev) {  
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {  
            return true;  
        }  
        return super.dispatchTouchEvent(ev);  
    }  
}
