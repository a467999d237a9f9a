/*
 * Runs one poll for the fraud result, skipping it when the activity is gone or finishing, since it
 * runs after a delay.
 */
package com.pelnora.mobile110.fragment;

class RefreshRunnable implements Runnable {
    final FraudPhoneResultFragment fragment;

    RefreshRunnable(FraudPhoneResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            fragment.startPolling();
        }
    }
}
