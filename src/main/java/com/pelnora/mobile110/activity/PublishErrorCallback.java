/*
 * Reports a failed publish request to the publish screen. Any nonzero eventId calls
 * onPublishFailed, unless the activity is already finishing, in which case the failure is ignored
 * so no views are touched.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;

class PublishErrorCallback implements DataStatusListener {
    
    final LostChildrenPublishActivity activity;
    
    PublishErrorCallback(LostChildrenPublishActivity publishActivity)
    {
        activity = publishActivity;
    }
    
    public void DataStatusChanged(RequestThread requestThread, int eventId, int status)
    {
        if (!activity.isFinishing() && eventId != 0) {
            activity.onPublishFailed();
        }
    }
}
