/*
 * Stores the user's id verification status on LostChildrenDetailActivity when the check request
 * returns, unless the activity is finishing. Success records status.status, or -1 when no status
 * came back, and then calls applyUserIdStatus. A failed request calls onUserIdStatusFailed instead
 * and leaves userIdStatus unchanged.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.mobile110.model.UserIdStatus;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;

class UserIdStatusCheckListener implements DataStatusListener {

    final LostChildrenDetailActivity activity;

    UserIdStatusCheckListener(LostChildrenDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void DataStatusChanged(RequestThread thread, int obj, int statusCode) {
        if (!activity.isFinishing()) {
            if (obj == 0) {
                UserIdStatus status = activity.userIdStatusRequest.getUserIdStatus();
                if (status != null) {
                    activity.userIdStatus = status.status;
                } else {
                    activity.userIdStatus = -1;
                }
                activity.applyUserIdStatus();
            } else {
                activity.onUserIdStatusFailed();
            }
        }
    }
}
