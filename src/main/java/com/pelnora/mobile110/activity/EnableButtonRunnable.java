/*
 * When run, re-enables UserIdCardFrontActivity's actionButton; does nothing if the field is null.
 */
package com.pelnora.mobile110.activity;

class EnableButtonRunnable implements Runnable {
    final UserIdCardFrontActivity activity;

    EnableButtonRunnable(UserIdCardFrontActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.actionButton != null) {
            activity.actionButton.setEnabled(true);
        }
    }
}
