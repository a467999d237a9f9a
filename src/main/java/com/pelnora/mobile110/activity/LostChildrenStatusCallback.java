/*
 * Reads the user's identity status from idStatusRequest and calls onIdentityUnverified on the list
 * activity when the status can't be confirmed. It does nothing once the activity is finishing.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.mobile110.model.UserIdStatus;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;

class LostChildrenStatusCallback implements DataStatusListener {
    
    final LostChildrenListActivity activity;
    
    LostChildrenStatusCallback(LostChildrenListActivity listActivity)
    {
        activity = listActivity;
    }
    
    public void DataStatusChanged(RequestThread requestThread, int eventId, int status)
    {
        if (!activity.isFinishing()) {
            if (eventId == 0) {
                UserIdStatus info = activity.idStatusRequest.getUserIdStatus();
                if (info != null) {
                    // Only statuses -1 and 2 count as unverified, so any other value takes no
                    // action. A null status object or a nonzero eventId is treated the same as
                    // unverified.
                    if (info.status == -1 || info.status == 2) {
                        activity.onIdentityUnverified();
                    }
                } else {
                    activity.onIdentityUnverified();
                }
            } else {
                activity.onIdentityUnverified();
            }
        }
    }
}
