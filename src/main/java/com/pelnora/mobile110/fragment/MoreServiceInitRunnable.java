package com.pelnora.mobile110.fragment;

import android.app.Activity;
import android.view.View;

/**
 * The care request's cancel button: leaves the screen without sending a request.
 */
class MoreServiceInitRunnable implements View.OnClickListener {
    final UserRelationAskFragment fragment;

    MoreServiceInitRunnable(UserRelationAskFragment f) {
        fragment = f;
    }

    @Override
    public void onClick(View v) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }
    }
}
