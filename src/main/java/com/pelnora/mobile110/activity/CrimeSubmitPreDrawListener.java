/*
 * Makes the image panel square on its first draw by setting its height to the measured width of
 * widthReferenceView.
 */
package com.pelnora.mobile110.activity;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

class CrimeSubmitPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    final CrimeSubmitActivity activity;

    CrimeSubmitPreDrawListener(CrimeSubmitActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        int width = this.activity.widthReferenceView.getWidth();
        LinearLayout.LayoutParams imagePanelLayoutParams = (LinearLayout.LayoutParams) this.activity.imagePanel.getLayoutParams();
        imagePanelLayoutParams.height = width;
        this.activity.imagePanel.setLayoutParams(imagePanelLayoutParams);
        // The listener removes itself so the resize happens only once; returning false cancels
        // this frame so the next draw uses the new height.
        this.activity.widthReferenceView.getViewTreeObserver().removeOnPreDrawListener(this);
        return false;
    }
}
