/*
 * When the watched view gains focus, smoothly scrolls the add-car screen's scrollView to y = 300
 * pixels; losing focus does nothing.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

class FocusScrollListener implements View.OnFocusChangeListener {
    final WZCXAddCarActivity activity;

    FocusScrollListener(WZCXAddCarActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            activity.scrollView.smoothScrollTo(0, 300);
        }
    }
}
