/*
 * Click listener that finishes the given activity whenever the view it is attached to is clicked.
 */
package com.pelnora.util;

import android.app.Activity;
import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final Activity activity;

    FinishClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
