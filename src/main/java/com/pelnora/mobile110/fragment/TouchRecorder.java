/*
 * Copies the down and up touch coordinates of the banner view into the fragment's native ad as
 * string parameters.
 */
package com.pelnora.mobile110.fragment;

import android.view.MotionEvent;
import android.view.View;

class TouchRecorder implements View.OnTouchListener {

    final BannerFragment fragment;

    TouchRecorder(BannerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                fragment.nativeAd.setParameter("ACTION_DOWN_X", event.getX() + "");
                fragment.nativeAd.setParameter("ACTION_DOWN_Y", event.getY() + "");
                break;
            case MotionEvent.ACTION_UP:
                fragment.nativeAd.setParameter("ACTION_UP_X", event.getX() + "");
                fragment.nativeAd.setParameter("ACTION_UP_Y", event.getY() + "");

                break;
        }
        // Returning false leaves the event unconsumed, so the view's normal click handling still
        // runs after the coordinates are recorded.
        return false;
    }
}
