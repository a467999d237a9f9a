package com.pelnora.mobile110.fragment;

import android.text.Editable;

import com.pelnora.util.AfterTextChangedWatcher;

/**
 * Rechecks the login button after each change of the verify-code field.
 */
class CodeTextWatcher extends AfterTextChangedWatcher {
    final LoginFragment fragment;

    CodeTextWatcher(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    public void afterTextChanged(Editable s) {
        this.fragment.updateLoginButtonState();
    }
}
