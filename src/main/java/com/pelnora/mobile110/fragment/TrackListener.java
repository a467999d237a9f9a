package com.pelnora.mobile110.fragment;

import com.pelnora.mobile110.model.TrackPosPoint;

/**
 * Forwards panel events: closing hides the panel, and a selected point shows its details.
 */
class TrackListener implements TrackEventCallback {
    final HistoryTrackFragment owner;

    TrackListener(HistoryTrackFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClose() {
        owner.setPanelShown(false);
    }

    @Override
    public void onEventSelected(TrackPosPoint point) {
        owner.showPointInfo(point);
    }
}
