package com.pelnora.mobile110.fragment;

import com.pelnora.mobile110.model.TrackPosPoint;

/**
 * Forwards panel events: closing hides the panel, and a selected point shows on the map.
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
        // Choosing a point in the list shows it on the map and closes the panel.
        owner.showMarkerInfo(point);
        owner.setPanelShown(false);
    }
}
