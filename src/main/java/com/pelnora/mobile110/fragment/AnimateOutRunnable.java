/*
 * Defers a call to the fragment's animateOut, so the exit animation starts 500 ms later, after the
 * keyboard has had time to close.
 */
package com.pelnora.mobile110.fragment;

class AnimateOutRunnable implements Runnable {
  final FraudPhoneFragment fragment;

  AnimateOutRunnable(FraudPhoneFragment fraudPhoneFragment) {
    fragment = fraudPhoneFragment;
  }

  @Override
  public void run() {
    fragment.animateOut();
  }
}
