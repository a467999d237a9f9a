/*
 * Runnable that calls updateRemainingTime, which reposts this runnable each second while a tip is
 * shown.
 */
package com.pelnora.mobile110.fragment;

class RefreshTimeRunnable implements Runnable {

    final SaveOutFragment fragment;

    RefreshTimeRunnable(SaveOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.updateRemainingTime();
    }
}
