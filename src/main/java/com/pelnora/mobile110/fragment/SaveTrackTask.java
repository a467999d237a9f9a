/*
 * EventTask that saves the given TrackTime in TrackHistoryStore under owner.moveId; it ignores its
 * argument and returns null.
 */
package com.pelnora.mobile110.fragment;

import com.common.task.EventTask;
import com.pelnora.mobile110.database.TrackHistoryStore;
import com.pelnora.mobile110.database.TrackTime;

class SaveTrackTask extends EventTask {
    final HistoryTrackFragment owner;
    final TrackTime track;

    SaveTrackTask(HistoryTrackFragment owner, TrackTime track) {
        this.owner = owner;
        this.track = track;
    }

    @Override
    public Object run(Object run) {
        TrackHistoryStore.getInstance().save(owner.moveId, track);
        return null;
    }
}
