/*
 * Counts taps on the login logo. Each tap cancels the pending reset and posts it again 500 ms
 * later, so taps must come within half a second of each other; the 15th such tap opens
 * ChangeDomainActivity.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

import com.pelnora.mobile110.activity.ChangeDomainActivity;

class LogoClickListener implements View.OnClickListener {
    final LoginFragment fragment;

    LogoClickListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    public void onClick(View view) {
        int intValue = ((Integer) this.fragment.logoView.getTag()).intValue() + 1;
        this.fragment.handler.removeCallbacks(this.fragment.resetLogoTagRunnable);
        // When the count reaches 15 the tag is not written and stays at 14, so the next quick tap
        // reaches 15 again.
        if (intValue >= 15) {
            ChangeDomainActivity.start(this.fragment.getActivity());
        } else {
            this.fragment.logoView.setTag(Integer.valueOf(intValue));
        }
        this.fragment.handler.postDelayed(this.fragment.resetLogoTagRunnable, 500);
    }
}
