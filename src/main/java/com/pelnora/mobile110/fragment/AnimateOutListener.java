/*
 * When the fragment's exit animation ends, this listener replaces the fragment container with a
 * result fragment built from the typed phone number, then clears the input 200 ms later. Only
 * onAnimationEnd does any work; the other callbacks are empty.
 */
package com.pelnora.mobile110.fragment;

import android.animation.Animator;

import com.pelnora.mobile110.R;

class AnimateOutListener implements Animator.AnimatorListener {

  final FraudPhoneFragment fragment;

  AnimateOutListener(FraudPhoneFragment fraudPhoneFragment) {
    fragment = fraudPhoneFragment;
  }

  @Override public void onAnimationStart(Animator animation) {

  }

  @Override public void onAnimationEnd(Animator animator) {
    // A null manager means the fragment is detached, so there is nowhere to put the result
    // fragment.
    if(fragment.getFragmentManager()!=null) {
      // The number is read here, before ClearTextRunnable empties the field.
      FraudPhoneResultFragment fpr = FraudPhoneResultFragment.newInstance(fragment.phoneEditText.getText().toString());

      // commitAllowingStateLoss lets the swap run even after state has been saved, where commit()
      // would throw.
      fragment.getFragmentManager().beginTransaction().replace(R.id.container, fpr).commitAllowingStateLoss();
      fragment.phoneEditText.postDelayed(new ClearTextRunnable(this), 200);
    }

  }

  @Override public void onAnimationCancel(Animator animator) {

  }

  @Override public void onAnimationRepeat(Animator animator) {

  }
}
