/*
 * Animation listener that sets the fragment's connectingLayout to GONE when the animation ends;
 * start, repeat and cancel do nothing.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

import com.nineoldandroids.animation.Animator;

class HideBackListener implements Animator.AnimatorListener {
    final MoveCarDetailFragment fragment;

    HideBackListener(final MoveCarDetailFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A cancelled animation leaves connectingLayout in whatever state it had.
     */
    @Override
    public void onAnimationCancel(Animator arg0) {
    }

    @Override
    public void onAnimationEnd(Animator arg0) {
        fragment.connectingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator arg0) {
    }

    @Override
    public void onAnimationStart(Animator arg0) {
    }
}
