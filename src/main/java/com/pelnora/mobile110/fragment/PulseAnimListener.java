/*
 * Continues the loading-icon loop after a blinkIcon animation ends: it swaps the drawable and
 * starts pulseIcon. The new animator goes into iconAnimator so it can be cancelled.
 */
package com.pelnora.mobile110.fragment;

import com.nineoldandroids.animation.Animator;

class PulseAnimListener implements Animator.AnimatorListener {
    final FraudPhoneResultFragment fragment;

    PulseAnimListener(FraudPhoneResultFragment fragment) {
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
