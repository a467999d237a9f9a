/*
 * Starts the looping loading animation once the first shrink ends: it toggles the icon drawable
 * and launches pulseIcon. The new animator goes into iconAnimator so it can be cancelled.
 */
package com.pelnora.mobile110.fragment;

import com.nineoldandroids.animation.Animator;

class ShrinkAnimListener implements Animator.AnimatorListener {
    final FraudPhoneResultFragment fragment;

    ShrinkAnimListener(FraudPhoneResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        fragment.toggleIconState();
        fragment.iconAnimator = fragment.pulseIcon();
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
