/*
 * Final step of hideLoading, run 400 ms after the fade starts: it cancels the current icon
 * animator, detaches its listeners, and hides the loading layout.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

import com.nineoldandroids.view.ViewHelper;

class HideLoadingRunnable implements Runnable {
    final FraudPhoneResultFragment fragment;

    HideLoadingRunnable(FraudPhoneResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (null != fragment.iconAnimator) {
            fragment.iconAnimator.cancel();
            fragment.iconAnimator.removeAllListeners();
        }
        // Resetting the offset to 0 lets a later showLoading appear at the original position.
        ViewHelper.setTranslationY(fragment.loadingLayout, 0);
        fragment.loadingLayout.setVisibility(View.GONE);
    }
}
