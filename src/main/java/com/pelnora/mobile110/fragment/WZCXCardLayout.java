/*
 * A LinearLayout that, on every finger lift or cancel, sends the local broadcast
 * "ACTION_WZCX_CARD_MOVE" and then lets LinearLayout handle the event. Every other action goes
 * only to a GestureDetector with CardGestureListener, so down and move events never reach
 * LinearLayout's own handling.
 */
package com.pelnora.mobile110.fragment;

import android.content.Context;
import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.MotionEventCompat;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import com.pelnora.util.AppLogger;

public class WZCXCardLayout extends LinearLayout {

    /**
     * The detector is created in a field initializer, which runs after the super constructor, so
     * getContext() is already available.
     */
    private GestureDetector gestureDetector = new GestureDetector(getContext(), new CardGestureListener(this));

    public WZCXCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        boolean handled;
        int action = MotionEventCompat.getActionMasked(ev);
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                AppLogger.logDebugDefault("取消点击了");
                Intent intent = new Intent().setAction("ACTION_WZCX_CARD_MOVE");
                // A local broadcast reaches only receivers registered in this app's process.
                LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
                handled = super.onTouchEvent(ev);
                break;
            default:
                // If the detector returns false for ACTION_DOWN, Android stops sending the rest of
                // that gesture to this view, so the lift broadcast depends on CardGestureListener
                // consuming the down event.
                handled = gestureDetector.onTouchEvent(ev);
        }
        return handled;
    }
}
