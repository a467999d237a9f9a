package com.pelnora.mobile110.fragment;

import com.baidu.location.BDLocation;
import com.pelnora.mobile110.model.WalkCarDestination;

/**
 * Receives a location fix together with a destination: the host of ChooseDestinationFragment,
 * when the start button is pressed.
 */
public interface DestinationChosenListener {
    void onDestinationChosen(BDLocation bdLocation, WalkCarDestination destination);
}
