/*
 * Empties the phone input through the listener's fragment reference; it is posted 200 ms after the
 * result fragment replaces the input screen.
 */
package com.pelnora.mobile110.fragment;

class ClearTextRunnable implements Runnable {
  final AnimateOutListener listener;

  ClearTextRunnable(AnimateOutListener animateOutListener) {
    listener = animateOutListener;
  }

  @Override
  public void run() {
    listener.fragment.phoneEditText.setText("");
  }
}
