/*
 * Opens MoveCarNumProActivity for a result with request code 101, passing the province text
 * currently shown on the add-car screen.
 */
package com.pelnora.mobile110.activity;

class MoveCarNumRunnable implements Runnable {
    final WZCXAddCarActivity activity;

    MoveCarNumRunnable(WZCXAddCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        MoveCarNumProActivity.startForResult(activity, 101, activity.provinceView.getText().toString());
    }
}
