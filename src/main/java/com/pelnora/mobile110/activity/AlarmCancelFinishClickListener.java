/*
 * Click handler that cancels the activity's countdown and then finishes the activity, so the
 * countdown is stopped before the screen closes.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

class AlarmCancelFinishClickListener implements View.OnClickListener {

    final AlarmMainActivity activity;

    AlarmCancelFinishClickListener(AlarmMainActivity alarmmainactivity) {
        super();
        activity = alarmmainactivity;
    }

    public void onClick(View view) {
        activity.countdown.cancel();
        activity.finish();
    }
}
