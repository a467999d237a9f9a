/*
 * Click listener that asks LoginActivity to start login for the fragment's activity.
 * refreshLoginState attaches it when nobody is logged in.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

class LoginClickListener implements View.OnClickListener {
    final HomeSubFragment fragment;

    LoginClickListener(HomeSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        LoginActivity.startLoginIfNeeded(fragment.getActivity());
    }
}
