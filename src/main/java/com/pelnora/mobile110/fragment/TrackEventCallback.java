/*
 * Lets the host react when an event row is tapped or the list is closed.
 */
package com.pelnora.mobile110.fragment;

import com.pelnora.mobile110.model.TrackPosPoint;

/**
 * 事件列表回调
 */
public interface TrackEventCallback {

    void onEventSelected(TrackPosPoint pos);

    void onClose();
}
