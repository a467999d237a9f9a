/*
 * Implemented by the activity that hosts MoveTrackFragment to receive the point a user selects,
 * the start and end times, service messages and taps on empty map.
 */
package com.pelnora.mobile110.fragment;

import com.pelnora.mobile110.model.UserBaiduLocInfo;

public interface MoveTrackCallback {

    void showLocationInfo(UserBaiduLocInfo locInfo);

    void showEndTime(long endTime);

    void showMessage(String content);

    void showStartTime(long startTime);

    void onMapBlankClick();
}
