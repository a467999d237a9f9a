/*
 * Click handler that cancels the owning activity's countdown and does nothing else, so the screen
 * stays open after the click.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

/**
 * 点击取消警情按钮。
 */
class AlarmCancelClickListener implements View.OnClickListener {

    final AlarmMainActivity activity;

    AlarmCancelClickListener(AlarmMainActivity alarmmainactivity) {
        super();
        activity = alarmmainactivity;
    }

    public void onClick(View view) {
        activity.countdown.cancel();
    }
}
