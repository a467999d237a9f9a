/*
 * Counts rapid taps on the about screen, keeping the running count as an Integer in the tag of
 * clickCountView and relying on a delayed reset posted to the activity's handler.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

class AboutClickCounterListener implements View.OnClickListener {
    final AboutActivity activity;

    AboutClickCounterListener(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    // Fifteen taps, each within 500 ms of the last, open the domain switcher.
    public void onClick(View view) {
        int count = ((Integer) activity.clickCountView.getTag()).intValue();
        count++;
        // Cancelling the pending reset before reposting it means only the timer from the latest
        // tap can zero the count.
        activity.handler.removeCallbacks(activity.resetCounterRunnable);
        if (count >= 15) {
            ChangeDomainActivity.start(activity);
        } else {
            activity.clickCountView.setTag(Integer.valueOf(count));
        }
        activity.handler.postDelayed(activity.resetCounterRunnable, 500);
    }
}
