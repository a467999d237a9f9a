/*
 * Receives the status of the walk start upload and hides loading in every case. On status 0 it
 * passes the walk session's context, position and move id to onWalkStarted. Any other status shows
 * a start failure toast.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.MoveContext;
import com.pelnora.mobile110.model.UserLocInfo;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.AppLogger;

class WalkCarUploadListener implements DataStatusListener {
    final WalkStartActivity activity;

    WalkCarUploadListener(final WalkStartActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void DataStatusChanged(final RequestThread request, final int status, final int n) {
        this.activity.showLoading(false);
        if (status == 0) {
            final MoveContext moveContext = this.activity.walkSession.getContext();
            final UserLocInfo userLocInfo = this.activity.walkSession.getPosition();
            this.activity.onWalkStarted(moveContext, userLocInfo, this.activity.walkSession.getMoveId());
            AppLogger.logDebug(WalkStartActivity.TAG, "upload info success");
        } else {
            this.activity.showToast(R.string.toast_walk_car_start_fail);
        }
    }
}
