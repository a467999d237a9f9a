package com.pelnora.mobile110.fragment;

import com.baidu.location.BDLocation;
import com.pelnora.mobile110.model.WalkCarDestination;

/**
 * Receives a location fix together with a destination.
 */
public interface LocationCallback {
    void onLocation(BDLocation bdLocation, WalkCarDestination destination);
}
