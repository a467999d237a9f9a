/*
 * Lets the keyboard's done action in the verify code field start a login through
 * LoginFragment.onLoginClicked.
 */
package com.pelnora.mobile110.fragment;

import android.view.KeyEvent;
import android.widget.TextView;

class LoginEditorActionListener implements TextView.OnEditorActionListener {
    final LoginFragment fragment;

    LoginEditorActionListener(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // 6 is EditorInfo.IME_ACTION_DONE. Returning false leaves the action unconsumed, so the
        // default handling still runs.
        if (i != 6) {
            return false;
        }
        this.fragment.onLoginClicked();
        return false;
    }
}
