/*
 * Animation listener that acts only when an animation ends: it calls the activity's end handler,
 * then starts the enter animation and keeps it in the activity's animator field. Cancel, repeat
 * and start events are ignored.
 */
package com.pelnora.mobile110.activity;

import com.nineoldandroids.animation.Animator;

/**
 * 入场动画监听回调。
 */
class FraudPhoneEnterAnimatorListener implements Animator.AnimatorListener {

    final FraudPhoneResultActivity activity;

    FraudPhoneEnterAnimatorListener(FraudPhoneResultActivity fraudphoneresultactivity) {
        super();
        activity = fraudphoneresultactivity;
    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationEnd(Animator animator) {
        activity.onAnimatorEnd();
        // Keeping the returned animator lets the hide runnable cancel whichever animation is
        // current.
        activity.animator = activity.playEnterAnimation();
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }
}
