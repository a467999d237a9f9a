/*
 * Sets canRequestHelp on the HistoryTrackFragment owned by the TrackAskListener back to true;
 * TrackAskListener posts it after a successful help request.
 */
package com.pelnora.mobile110.fragment;

class ResetAskRunnable implements Runnable {
    final TrackAskListener owner;

    ResetAskRunnable(TrackAskListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.canRequestHelp = true;
    }
}
