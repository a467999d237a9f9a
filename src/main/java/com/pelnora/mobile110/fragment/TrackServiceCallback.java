/*
 * Passes service events to the fragment and its host activity: a code finishes the activity, start
 * time and messages go to the host, a duration change makes the host show the service's new end
 * time, and each location is added to the track through onNewLocation. Each override calls super
 * first, then skips its own work once the fragment no longer has an activity.
 */
package com.pelnora.mobile110.fragment;

import android.app.Activity;

import com.baidu.location.BDLocation;
import com.pelnora.mobile110.service.MoveCallback;

class TrackServiceCallback extends MoveCallback {

    final MoveTrackFragment fragment;

    TrackServiceCallback(MoveTrackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCode(int code) {
        // Every code finishes the host activity. The value is not inspected here.
        super.onCode(code);
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }

    @Override
    public void onTime(long startTime) {
        super.onTime(startTime);
        Activity activity = fragment.getActivity();
        if (activity != null && activity instanceof MoveTrackCallback) {
            MoveTrackCallback callback = (MoveTrackCallback) activity;
            callback.showStartTime(startTime);
        }
    }

    @Override
    public void onDuration(long totalDur) {
        // A delay moves the end time on; the host shows the new one.
        super.onDuration(totalDur);
        Activity activity = fragment.getActivity();
        // The end time shown is read from the service, not worked out from totalDur.
        if (activity != null && activity instanceof MoveTrackCallback && fragment.service != null) {
            ((MoveTrackCallback) activity).showEndTime(fragment.service.getEndTime());
        }
    }

    @Override
    public void onLocation(BDLocation location) {
        super.onLocation(location);
        // Locations that arrive after the fragment is detached are not drawn.
        if (location != null && fragment.getActivity() != null) {
            fragment.onNewLocation(location);
        }
    }

    @Override
    public void onMessage(String content) {
        super.onMessage(content);
        Activity activity = fragment.getActivity();
        if (activity != null && activity instanceof MoveTrackCallback) {
            MoveTrackCallback callback = (MoveTrackCallback) activity;
            callback.showMessage(content);
        }
    }
}
