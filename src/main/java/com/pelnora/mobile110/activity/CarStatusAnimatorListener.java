/*
 * When the animation ends, animView is reset to fully transparent at its untranslated position,
 * and onSlideOutEnd then runs even if animView is null. Start, repeat and cancel events do
 * nothing.
 */
package com.pelnora.mobile110.activity;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewHelper;

class CarStatusAnimatorListener implements Animator.AnimatorListener {

	private final CarStatusActivity activity;
	
	CarStatusAnimatorListener(CarStatusActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onAnimationStart(Animator animation) {
	}

	@Override
	public void onAnimationRepeat(Animator animation) {
	}

	@Override
	public void onAnimationEnd(Animator animation) {
		if (activity.animView != null) {
			ViewHelper.setAlpha(activity.animView, 0);
			ViewHelper.setTranslationY(activity.animView, 0);
			ViewHelper.setTranslationX(activity.animView, 0);
		}
		activity.onSlideOutEnd();
	}

	@Override
	public void onAnimationCancel(Animator animation) {
	}
	
}
