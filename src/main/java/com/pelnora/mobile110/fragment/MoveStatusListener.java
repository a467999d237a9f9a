/*
 * Move callback the save-out fragment registers with the service; code and duration events refresh
 * the tip views, while time events reach only the base class.
 */
package com.pelnora.mobile110.fragment;

import com.pelnora.mobile110.service.MoveCallback;
import com.pelnora.util.AppLogger;

class MoveStatusListener extends MoveCallback {

    final SaveOutFragment fragment;

    MoveStatusListener(SaveOutFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCode(int code) {
        super.onCode(code);

        // updateTipVisibility repeats this check itself, so onDuration can call it unguarded.
        if (fragment.getActivity() != null) {
            fragment.updateTipVisibility();
        }
    }

    @Override
    public void onTime(long remaining) {
        super.onTime(remaining);
    }

    @Override
    public void onDuration(long totalDur) {
        super.onDuration(totalDur);
        AppLogger.logDebug("homeFragment", "check user move status on move start");
        fragment.updateTipVisibility();
    }

}
