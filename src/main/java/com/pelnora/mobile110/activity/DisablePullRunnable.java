package com.pelnora.mobile110.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class DisablePullRunnable implements Runnable {
    
    final MessageGroupListActivity activity;
    final boolean disablePull;
    
    DisablePullRunnable(MessageGroupListActivity groupActivity, boolean disable)
    {
        activity = groupActivity;
        disablePull = disable;
    }
    
    public void run()
    {
        // Skipped when listView is null. DISABLED is passed only when disablePull is set, after
        // onRefreshComplete() is called.
        if (activity.listView != null) {
            activity.listView.onRefreshComplete();
            if (disablePull) {
                activity.listView.setMode(PullToRefreshBase.Mode.DISABLED);
            }
        }
    }
}
