/*
 * Receives notice when media playback is prepared and when it finishes.
 */
package com.pelnora.util;

public interface PlayerCallback {
    void onPlayPrepared();
    void onPlayFinished();
}
