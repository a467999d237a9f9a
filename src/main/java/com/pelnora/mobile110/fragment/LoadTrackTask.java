/*
 * Reads the TrackTime stored for owner.moveId from TrackHistoryStore in run(); result() writes it
 * into owner.msgReadState.
 */
package com.pelnora.mobile110.fragment;

import com.common.task.AsyncTask;
import com.pelnora.mobile110.database.TrackHistoryStore;
import com.pelnora.mobile110.database.TrackTime;

class LoadTrackTask extends AsyncTask {
    final HistoryTrackFragment owner;

    LoadTrackTask(HistoryTrackFragment owner) {
        this.owner = owner;
    }

    public TrackTime loadTrack() {
        return TrackHistoryStore.getInstance().queryById(owner.moveId);
    }

    public void setTrack(TrackTime time) {
        owner.msgReadState = time;
    }

    @Override
    public void result(Object obj) {
        setTrack((TrackTime)obj);
    }

    @Override
    public Object run() {
        return loadTrack();
    }
}
