/*
 * Resets the login logo's tap counter to 0 when it runs after a pause in tapping, and does nothing
 * when there is no logo view.
 */
package com.pelnora.mobile110.fragment;

class ResetLogoTagRunnable implements Runnable {
    final LoginFragment fragment;

    ResetLogoTagRunnable(LoginFragment loginFragment) {
        this.fragment = loginFragment;
    }

    public void run() {
        if (this.fragment.logoView != null) {
            this.fragment.logoView.setTag(Integer.valueOf(0));
        }
    }
}
