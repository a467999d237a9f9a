/*
 * Animation listener that acts only when an animation ends: it calls the activity's end handler,
 * then starts the exit animation and keeps it in the activity's animator field. Cancel, repeat and
 * start events are ignored.
 */
package com.pelnora.mobile110.activity;

import com.nineoldandroids.animation.Animator;

class FraudPhoneExitAnimatorListener implements Animator.AnimatorListener {
    final FraudPhoneResultActivity activity;

    FraudPhoneExitAnimatorListener(FraudPhoneResultActivity fraudphoneresultactivity) {
        super();
        activity = fraudphoneresultactivity;
    }

    public void onAnimationCancel(Animator animator) {
    }

    public void onAnimationEnd(Animator animator) {
        activity.onAnimatorEnd();
        activity.animator = activity.playExitAnimation();
    }

    public void onAnimationRepeat(Animator animator) {
    }

    public void onAnimationStart(Animator animator) {
    }
}
