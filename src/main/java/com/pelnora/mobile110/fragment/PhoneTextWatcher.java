package com.pelnora.mobile110.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Rechecks the login button and the verify-code button after each change of the phone field.
 */
class PhoneTextWatcher implements TextWatcher {
    final LoginFragment fragment;

    PhoneTextWatcher(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        this.fragment.updateLoginButtonState();
        this.fragment.updateVerifyButtonState(true);
    }
}
