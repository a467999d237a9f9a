/*
 * Animation listener that acts only when an animation ends: it calls the activity's end handler,
 * then plays the enter animation again and keeps it in the animator field. Other events are
 * ignored.
 */
package com.pelnora.mobile110.activity;

import com.nineoldandroids.animation.Animator;

class FraudPhoneReenterAnimatorListener implements Animator.AnimatorListener {

    final FraudPhoneResultActivity activity;

    FraudPhoneReenterAnimatorListener(FraudPhoneResultActivity fraudphoneresultactivity) {
        super();
        activity = fraudphoneresultactivity;
    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationEnd(Animator animator) {
        activity.onAnimatorEnd();
        activity.animator = activity.playEnterAnimation();
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }
}
