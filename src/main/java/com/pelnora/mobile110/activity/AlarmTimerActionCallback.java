/*
 * Handles the outcome of an alarm request for AlarmTimerActivity. On success it shows a message
 * dialog whose button finishes the activity. The sent and describe hooks add nothing to the base
 * class.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.core.AlarmCallback;
import com.pelnora.util.DialogUtils;

/**
 * Closes the alarm screen once the alarm has been sent successfully.
 */
class AlarmTimerActionCallback extends AlarmCallback {

    final AlarmTimerActivity activity;

    AlarmTimerActionCallback(AlarmTimerActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAlarmSent() {
        super.onAlarmSent();
    }

    @Override
    public void onAlarmResult(boolean isSuccessful) {
        super.onAlarmResult(isSuccessful);
        if (isSuccessful) {
            DialogUtils.showMessageDialog(activity, activity.getResources().getString(R.string.alarm_success),
                (dialog, which) -> activity.finish());
        }
        // This runs for both outcomes, so the progress view is hidden even when no dialog appears;
        // after a failure the screen stays open.
        activity.progressView.setVisibility(View.GONE);
    }

    @Override
    public void onAlarmDescribe() {
    }
}
