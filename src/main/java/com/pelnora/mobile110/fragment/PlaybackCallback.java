/*
 * Resets the adapter's playing state when a clip ends: it clears the playing file id and stops the
 * wave animation back on its first frame. TrackEventAdapter.stopPlayback also calls it directly.
 */
package com.pelnora.mobile110.fragment;

import com.pelnora.util.PlayerCallback;

class PlaybackCallback implements PlayerCallback {

    final TrackEventAdapter adapter;

    PlaybackCallback(TrackEventAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPlayPrepared() {
    }

    @Override
    public void onPlayFinished() {
        adapter.playingTag = null;
        if (adapter.playingDrawable != null) {
            adapter.playingDrawable.stop();
            adapter.playingDrawable.selectDrawable(0);

            adapter.playingDrawable = null;
        }
    }
}
