/*
 * Animation listener that hides the IM container as the animation starts and, when it ends, fades
 * msgLayout in and avatarRefer out over 100 ms each.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewPropertyAnimator;

class ShowBannerListener implements com.nineoldandroids.animation.Animator.AnimatorListener {
    final MoveCarDetailFragment fragment;

    ShowBannerListener(final MoveCarDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A cancelled animation leaves imContainer hidden and the fades never run.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        ViewPropertyAnimator.animate(fragment.msgLayout).alpha(1).setDuration(100).start();
        ViewPropertyAnimator ani = ViewPropertyAnimator.animate(fragment.avatarRefer).alpha(0).setDuration(100);
        // The animator returned for a view is reused, so clearing its listener stops one left from
        // an earlier animation from firing for this fade.
        ani.setListener(null);
        ani.start();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator arg0) {
        fragment.imContainer.setVisibility(View.GONE);
    }
}
