package com.pelnora.mobile110.activity;

/**
 * Runnable that force-closes the app through the activity held by the update dialog click
 * listener.
 */
class HomeForceCloseRunnable implements Runnable {
    final HomeUpdateDialogClickListener listener;

    HomeForceCloseRunnable(HomeUpdateDialogClickListener updatedialogclicklistener) {
        super();
        listener = updatedialogclicklistener;
    }

    public void run() {
        listener.activity.forceCloseApp();
    }
}
