/*
 * Ends the lost-children list's refresh state through onRefreshComplete, and does nothing when
 * listView is null.
 */
package com.pelnora.mobile110.activity;

class RefreshListRunnable implements Runnable {
    
    final LostChildrenListActivity activity;
    
    RefreshListRunnable(LostChildrenListActivity listActivity)
    {
        activity = listActivity;
    }
    
    public void run()
    {
        if (activity.listView != null) {
            activity.listView.onRefreshComplete();
        }
    }
}
