/*
 * Handles the response to a pull-to-refresh or load-more request for the lost-children list. A
 * refresh resets paging and replaces the children; any other successful load appends them and
 * advances the page. After the adapter is notified, a PullModeRunnable posted 250 ms later picks
 * the pull mode from the batch size.
 */
package com.pelnora.mobile110.activity;

import android.os.Handler;
import android.view.View;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.ToastManager;

import java.util.ArrayList;

import org.json.JSONObject;

class LostChildrenLoadCallback implements DataStatusListener {
    
    final LostChildrenListActivity activity;
    
    LostChildrenLoadCallback(LostChildrenListActivity listActivity)
    {
        activity = listActivity;
    }
    
    public void DataStatusChanged(RequestThread requestThread, int eventId, int status)
    {
        // onRefreshFinished is called first, on success and failure alike.
        activity.onRefreshFinished();
        if (eventId == 0) {
            ArrayList<JSONObject> myList = activity.listRequest.getChildren();
            if (myList != null) {
                // isRefreshing separates a refresh from a load-more. A refresh sets page to 1 and
                // clears the old rows before adding; a load-more raises page, for example from 2
                // to 3.
                if (activity.isRefreshing) {
                    activity.isRefreshing = false;
                    activity.page = 1;
                    activity.children.clear();
                } else {
                    activity.page++;
                }
                activity.children.addAll(myList);
                activity.listView.setVisibility(activity.children.size() == 0 ? View.GONE : View.VISIBLE);
                activity.adapter.notifyDataSetChanged();
                // new Handler() binds to the calling thread's Looper, so this callback has to run
                // on a thread that has one.
                Handler handler = new Handler();
                Runnable runnable = new PullModeRunnable(this, myList);
                handler.postDelayed(runnable, 250);
            }
        } else {
            // A failure clears isRefreshing but leaves page and children untouched. A successful
            // event with a null list changes nothing, not even isRefreshing.
            activity.isRefreshing = false;
            ToastManager.getInstance().resolveErrorText(requestThread, status,
                    activity.getString(R.string.toast_can_not_get_data));
        }
    }
}
