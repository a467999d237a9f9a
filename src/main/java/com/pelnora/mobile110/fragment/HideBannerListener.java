/*
 * Animation listener that sets the fragment's connectedLayout to GONE when the animation ends or
 * is cancelled, so the layout ends hidden even if the animation is interrupted.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

import com.nineoldandroids.animation.Animator;

class HideBannerListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
    final MoveCarDetailFragment fragment;

    HideBannerListener(final MoveCarDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Cancel hides the layout just as a normal end does.
     */
    @Override
    public void onAnimationCancel(Animator arg0) {
        fragment.connectedLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animator arg0) {
        fragment.connectedLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator arg0) {
    }

    @Override
    public void onAnimationStart(Animator arg0) {
    }
}
