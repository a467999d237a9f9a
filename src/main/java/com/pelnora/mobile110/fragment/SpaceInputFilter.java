/*
 * Blocks single-space inserts into the phone field.
 */
package com.pelnora.mobile110.fragment;

import android.text.InputFilter;
import android.text.Spanned;

class SpaceInputFilter implements InputFilter {
  final FraudPhoneFragment fragment;

  SpaceInputFilter(FraudPhoneFragment fraudPhoneFragment) {
    fragment = fraudPhoneFragment;
  }

  @Override public CharSequence filter(CharSequence charSequence, int i, int i1, Spanned spanned, int i2, int i3) {
    // Only a source equal to exactly " " becomes ""; null keeps the input as typed. A pasted "1 2"
    // is not equal to " ", so it is kept with its space.
    return charSequence.equals(" ") ? "" : null;
  }
}
