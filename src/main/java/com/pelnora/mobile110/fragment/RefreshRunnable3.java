/*
 * Runs on the fragment's handler so that RefreshTask can reload the QR code.
 */
package com.pelnora.mobile110.fragment;

class RefreshRunnable3 implements Runnable {

    final RefreshTask task;

    RefreshRunnable3(RefreshTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.fragment.loadQrCode();
    }
}
