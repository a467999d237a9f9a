/*
 * Zeroes the tap count stored in the about screen's count view tag, and skips the reset if that
 * view is null.
 */
package com.pelnora.mobile110.activity;

class AboutResetCounterRunnable implements Runnable {
    final AboutActivity activity;

    AboutResetCounterRunnable(AboutActivity aboutActivity) {
        this.activity = aboutActivity;
    }

    public void run() {
        if (this.activity.clickCountView != null) {
            this.activity.clickCountView.setTag(Integer.valueOf(0));
        }
    }
}
