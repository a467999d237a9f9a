/*
 * One countdown step that reads the remaining count and the total from tags on the fragment's
 * connectedTime view, updates the countdown text and progress ring, then stores the count minus
 * one; once the count reaches 0 it cancels the timer and shows the reminder tip.
 */
package com.pelnora.mobile110.fragment;

import com.pelnora.mobile110.R;

class CountdownTick implements Runnable {
    final CountdownTask task;

    CountdownTick(final CountdownTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        if ((task.fragment.getActivity() != null) && (task.fragment.connectedTime != null)) {
            // Both tags must hold Integers; unboxing a missing tag throws NullPointerException.
            int tag = (Integer) task.fragment.connectedTime.getTag();
            int all = (Integer) task.fragment.connectedTime.getTag(R.id.move_car_connected_time_all);
            if (tag > 0) {
                task.fragment.updateCountdown(tag);
                task.fragment.updateProgressRing(all, tag);
                // Pre-decrement stores one less: with tag 3 the view shows 3 and the tag becomes
                // 2, so the tick after the one showing 1 takes the else branch.
                task.fragment.connectedTime.setTag(--tag);
            } else {
                if (task.fragment.countdownTimer != null) {
                    task.fragment.countdownTimer.cancel();
                }
                task.fragment.showReminderTip(task.fragment.carNo, all);
            }
        }
    }
}
