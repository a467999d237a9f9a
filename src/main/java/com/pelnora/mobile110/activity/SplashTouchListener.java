/*
 * Records the press and release coordinates of a touch into nativeAd's parameters. It never
 * consumes the touch.
 */
package com.pelnora.mobile110.activity;

import android.view.MotionEvent;
import android.view.View;

class SplashTouchListener implements View.OnTouchListener {

    SplashTouchListener(SplashActivity activity) {
        this.activity = activity;
    }

    final SplashActivity activity;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // getX and getY are relative to the touched view and are stored as decimal
                // strings, for example "120.5".
                activity.nativeAd.setParameter("ACTION_DOWN_X", "" + event.getX());
                activity.nativeAd.setParameter("ACTION_DOWN_Y", "" + event.getY());
                break;
            case MotionEvent.ACTION_UP:
                activity.nativeAd.setParameter("ACTION_UP_X", "" + event.getX());
                activity.nativeAd.setParameter("ACTION_UP_Y", "" + event.getY());
                break;
        }
        // Returning false lets the view's own click handling still receive the touch after the
        // coordinates are recorded.
        return false;
    }
}
