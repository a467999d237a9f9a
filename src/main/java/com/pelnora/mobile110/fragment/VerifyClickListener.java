/*
 * Send button handler that opens VerifyTextCheckActivity through the fragment's
 * startActivityForResult with code 101, so the result returns to
 * UserRelationAskFragment.onActivityResult, which then sends the application.
 */
package com.pelnora.mobile110.fragment;

import android.content.Intent;
import android.view.View;

import com.pelnora.mobile110.activity.VerifyTextCheckActivity;

class VerifyClickListener implements View.OnClickListener {
   final UserRelationAskFragment fragment;

    VerifyClickListener(UserRelationAskFragment f)
    {
        fragment=f;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.setClass(fragment.getActivity(), VerifyTextCheckActivity.class);
        fragment.    startActivityForResult(intent, 101);

    }
}
