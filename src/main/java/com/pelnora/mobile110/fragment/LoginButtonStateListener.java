/*
 * Clicking the agreement checkbox re-runs LoginFragment.updateLoginButtonState, so the login
 * button's enabled state follows the box.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

class LoginButtonStateListener implements View.OnClickListener {
    final LoginFragment fragment;

    LoginButtonStateListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    public void onClick(View view) {
        this.fragment.updateLoginButtonState();
    }
}
