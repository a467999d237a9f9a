package com.pelnora.mobile110.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Rechecks the login button and the verify-code button (login), or the OK button (fraud-phone
 * check), after each change of the phone field.
 */
class PhoneTextWatcher implements TextWatcher {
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

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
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
