/*
 * When the service binds, stores it in the fragment, registers the fragment's MoveCallback, loads
 * the recorded locations thinned by convertLocations as the new trackPoints, and then redraws with
 * drawTrack. On disconnect it only clears the service reference.
 */
package com.pelnora.mobile110.fragment;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.baidu.location.BDLocation;
import com.pelnora.mobile110.service.ServiceBinder;

import java.util.ArrayList;

class TrackServiceConnection implements ServiceConnection {

    final MoveTrackFragment fragment;

    TrackServiceConnection(MoveTrackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        ServiceBinder binder = (ServiceBinder) service;
        fragment.service = binder.getService();
        fragment.service.addMoveCallback(fragment.serviceListener);

        // 初始化轨迹点
        ArrayList<BDLocation> locations = fragment.service.getTrackLocations();
        // Replacing the list drops any points added through addLocationPoint before the
        // connection, and drawTrack then redraws from the recorded history.
        fragment.trackPoints = fragment.convertLocations(locations);
        fragment.drawTrack();
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        fragment.service = null;
    }
}
