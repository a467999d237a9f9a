/*
 * Handles the first lost-children list response. On success it replaces the activity's children
 * with the request's list and notifies the adapter. In every case it then updates the empty view,
 * the page count and the list visibility, and calls refreshList.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

import java.util.ArrayList;

import org.json.JSONObject;

import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.LostChildrenListRequest;
import com.pelnora.mobile110.request.RequestThread;

class LostChildrenListDataCallback implements DataStatusListener {
    
    final LostChildrenListActivity activity;
    final LostChildrenListRequest request;
    
    LostChildrenListDataCallback(LostChildrenListActivity listActivity, LostChildrenListRequest listRequest)
    {
        activity = listActivity;
        request = listRequest;
    }
    
    public void DataStatusChanged(RequestThread requestThread, int eventId, int status)
    {
        // eventId 0 is the success path; on any other value the existing children stay as they
        // were.
        if (eventId == 0) {
            ArrayList<JSONObject> myList = request.getChildren();
            // A null list from the request leaves the old children in place, but the adapter is
            // still notified.
            if (myList != null) {
                activity.children.clear();
                activity.children.addAll(myList);
            }
            activity.adapter.notifyDataSetChanged();
        }
        if (activity.children.size() == 0) {
            activity.emptyView.setVisibility(View.VISIBLE);
        } else if (activity.children.size() >= 10) {
            activity.page = activity.children.size() / 10;
        }
        activity.listView.setVisibility(activity.children.size() == 0 ? View.GONE : View.VISIBLE);
        activity.refreshList();
    }
}
