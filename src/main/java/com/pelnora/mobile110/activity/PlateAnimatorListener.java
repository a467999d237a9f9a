/*
 * Hides the activity's animatedView when its animation ends or is cancelled. Start and repeat
 * events do nothing.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

import com.nineoldandroids.animation.Animator;

class PlateAnimatorListener implements Animator.AnimatorListener {

    PlateAnimatorListener(UserAddCarItemActivity activity) {
        this.activity = activity;
    }

    final UserAddCarItemActivity activity;

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.animatedView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // Cancel hides the view too, so an interrupted animation does not leave the view visible.
        activity.animatedView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
