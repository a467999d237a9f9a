/*
 * Finishes hiding the help tip by setting it GONE once the shrink animation ends or is cancelled.
 * Without this, the zero-scale view would keep its layout space and keep receiving touches.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

import com.nineoldandroids.animation.Animator;

class HelpAnimatorListener implements Animator.AnimatorListener
{
    final LicenseAddFragment fragment;
    
    HelpAnimatorListener(LicenseAddFragment f)
    {
        fragment = f;
    }
    
    @Override
    public void onAnimationCancel(Animator animation) {
		fragment.helpTipView.setVisibility(View.GONE);
	}
	
	@Override
	public void onAnimationEnd(Animator animation) {
		fragment.helpTipView.setVisibility(View.GONE);
	}
	
	@Override
	public void onAnimationRepeat(Animator animation) {
		
	}

	@Override
	public void onAnimationStart(Animator animation) {
		
	}
}
