/*
 * When an animation ends, resets the activity's animated view to fully transparent at its original
 * position and then asks the activity to start the next animation. This chains the animations one
 * after another.
 */
package com.pelnora.mobile110.activity;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewHelper;

class ResetViewAnimatorListener implements Animator.AnimatorListener {
    final WalkStatusActivity activity;

    ResetViewAnimatorListener(final WalkStatusActivity activity) {
        super();
        this.activity = activity;
    }

    public void onAnimationCancel(final Animator animator) {
    }

    public void onAnimationEnd(final Animator animator) {
        if (this.activity.animView != null) {
            ViewHelper.setAlpha(this.activity.animView, 0.0f);
            ViewHelper.setTranslationY(this.activity.animView, 0.0f);
            ViewHelper.setTranslationX(this.activity.animView, 0.0f);
        }
        // This runs even when animView is null, so the chain keeps advancing.
        this.activity.nextAnimation();
    }

    public void onAnimationRepeat(final Animator animator) {
    }

    public void onAnimationStart(final Animator animator) {
    }
}
