package com.pelnora.mobile110.fragment;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Rechecks the login button after each change of the verify-code field.
 */
class CodeTextWatcher implements TextWatcher {
    final LoginFragment fragment;

    CodeTextWatcher(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void afterTextChanged(Editable s) {
        this.fragment.updateLoginButtonState();
    }
}
