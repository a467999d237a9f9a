/*
 * Starts the fraud lookup when the posted message runs, skipping it if the fragment has lost its
 * activity by then.
 */
package com.pelnora.mobile110.fragment;

class ResultQueryRunnable implements Runnable {
    final FraudPhoneResultFragment fragment;

    ResultQueryRunnable(FraudPhoneResultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if(null != fragment.getActivity()) {
            fragment.queryResult();
        }
    }
}
