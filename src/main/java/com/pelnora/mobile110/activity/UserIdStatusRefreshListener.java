/*
 * Refreshes the stored id verification status on LostChildrenDetailActivity from the refresh
 * request, unless the activity is finishing. Unlike the initial check, a failed request sets
 * userIdStatus to -1, the same as a missing status. applyUserIdStatus then runs on every path.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.mobile110.model.UserIdStatus;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;

class UserIdStatusRefreshListener implements DataStatusListener {

    final LostChildrenDetailActivity activity;

    UserIdStatusRefreshListener(LostChildrenDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void DataStatusChanged(RequestThread thread, int obj, int statusCode) {
        if (!activity.isFinishing()) {
            if (obj == 0) {
                UserIdStatus status = activity.userIdStatusRefreshRequest.getUserIdStatus();
                if (status != null) {
                    activity.userIdStatus = status.status;
                } else {
                    activity.userIdStatus = -1;
                }
            } else {
                activity.userIdStatus = -1;
            }
            activity.applyUserIdStatus();
        }
    }
}
