/*
 * Click listener that opens ModifyUserInfoActivity from the fragment. refreshLoginState attaches
 * it to the login texts and the avatar when a user is logged in.
 */
package com.pelnora.mobile110.activity;

import android.content.Intent;
import android.view.View;

class UserInfoClickListener implements View.OnClickListener {
    final HomeSubFragment fragment;

    UserInfoClickListener(HomeSubFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.startActivity(new Intent().setClass(fragment.getActivity(), ModifyUserInfoActivity.class));
    }
}
