/*
 * Continues the loading-icon loop after a pulseIcon animation ends: it swaps the icon drawable and
 * starts blinkIcon. The new animator goes into iconAnimator so the fragment can cancel whichever
 * step is current.
 */
package com.pelnora.mobile110.fragment;

import com.nineoldandroids.animation.Animator;

class FlipAnimListener implements Animator.AnimatorListener {
    final FraudPhoneResultFragment fragment;

    FlipAnimListener(FraudPhoneResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.toggleIconState();
        fragment.iconAnimator = fragment.blinkIcon();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
