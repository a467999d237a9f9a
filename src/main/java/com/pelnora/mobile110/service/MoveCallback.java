package com.pelnora.mobile110.service;

import com.baidu.location.BDLocation;

/**
 * Events of the trip session, delivered on the main thread. Listeners override only what they use.
 */
public abstract class MoveCallback {

    /**
     * The session ended (see Mobile110Service's END_* codes).
     */
    public void onCode(int code) {
    }

    /**
     * The start time (s) of the session, sent when it starts and when a listener is added.
     */
    public void onTime(long startTime) {
    }

    /**
     * The session's planned duration (s) changed: it started or was delayed.
     */
    public void onDuration(long totalDur) {
    }

    public void onLocation(BDLocation location) {
    }

    /**
     * A message was sent to the guardians.
     */
    public void onMessage(String content) {
    }
}
