/*
 * Sets the lost-children list's pull mode after a load, from the size of the batch just received.
 */
package com.pelnora.mobile110.activity;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

import java.util.ArrayList;

class PullModeRunnable implements Runnable {
    
    final LostChildrenLoadCallback callback;
    final ArrayList loadedList;
    
    PullModeRunnable(LostChildrenLoadCallback loadCallback, ArrayList list)
    {
        callback = loadCallback;
        loadedList = list;
    }
    
    public void run()
    {
        // A batch of fewer than 10 leaves only pull from the start, so 7 gives PULL_FROM_START; 10
        // or more enables pulling from both ends.
        if (loadedList.size() < 10) {
            callback.activity.listView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        } else {
            callback.activity.listView.setMode(PullToRefreshBase.Mode.BOTH);
        }
    }
}
