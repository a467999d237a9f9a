/*
 * Hides UserIdCardFrontActivity's animView when an animation ends or is cancelled, so the view is
 * gone however the animation stops; start and repeat events do nothing.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

import com.nineoldandroids.animation.Animator;

class AnimatorHideListener implements Animator.AnimatorListener{

    final UserIdCardFrontActivity activity;

    AnimatorHideListener(UserIdCardFrontActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        activity.animView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // A cancelled animation gets the same handling as one that ran to its end.
        activity.animView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
