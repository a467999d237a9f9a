/*
 * Passes OK-button clicks to FraudPhoneFragment.onOkClicked, which checks the network and starts
 * the exit animation.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

class OkClickListener implements View.OnClickListener {
  final FraudPhoneFragment fragment;

  OkClickListener(FraudPhoneFragment fraudPhoneFragment) {
    fragment = fraudPhoneFragment;
  }

  @Override
  public void onClick(View v) {
    fragment.onOkClicked();
  }
}
