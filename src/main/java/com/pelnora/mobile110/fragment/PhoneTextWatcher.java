package com.pelnora.mobile110.fragment;

import android.text.Editable;

import com.pelnora.util.AfterTextChangedWatcher;

/**
 * Rechecks the login button and the verify-code button (login), or the OK button (fraud-phone
 * check), after each change of the phone field.
 */
class PhoneTextWatcher extends AfterTextChangedWatcher {
    final LoginFragment fragment;
    final FraudPhoneFragment fraudFragment;

    PhoneTextWatcher(LoginFragment loginFragment) {
        this.fragment = loginFragment;
        this.fraudFragment = null;
    }

    PhoneTextWatcher(FraudPhoneFragment fraudPhoneFragment) {
        this.fragment = null;
        this.fraudFragment = fraudPhoneFragment;
    }

    public void afterTextChanged(Editable s) {
        if (this.fraudFragment != null) {
            this.fraudFragment.updateOkButtonState();
            return;
        }
        this.fragment.updateLoginButtonState();
        this.fragment.updateVerifyButtonState(true);
    }
}
