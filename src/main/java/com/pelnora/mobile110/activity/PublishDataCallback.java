/*
 * Receives status changes for a publish request from LostChildrenPublishActivity. It checks that
 * the activity is not finishing and that eventId is 0 before entering its success branch.
 */
package com.pelnora.mobile110.activity;

import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;

class PublishDataCallback implements DataStatusListener {
    
    final LostChildrenPublishActivity activity;
    
    PublishDataCallback(LostChildrenPublishActivity publishActivity)
    {
        activity = publishActivity;
    }
    
    public void DataStatusChanged(RequestThread requestThread, int eventId, int status)
    {
        if (!activity.isFinishing() && eventId == 0) {
        }
    }
}
