/*
 * Finishes hiding the help bubble of LicenseQueryFragment once its shrink animation stops, so a
 * bubble scaled to zero does not stay visible and take taps.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

import com.nineoldandroids.animation.Animator;

class HelpHideAnimatorListener implements Animator.AnimatorListener{
    final LicenseQueryFragment owner;

    HelpHideAnimatorListener(LicenseQueryFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationStart(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The animation only scales the view to zero, so the view must be set to GONE here to
        // leave the layout.
        owner.helpView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        // A cancelled hide still hides the bubble, so it never stays half-scaled.
        owner.helpView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
