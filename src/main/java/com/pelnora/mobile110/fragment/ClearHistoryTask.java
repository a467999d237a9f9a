/*
 * Task that wipes the stored destination history chosen by the fragment's searchType: type 2
 * clears the car store, and any other value clears the night store. The fragment has already
 * emptied its in-memory list, so this touches only persisted data.
 */
package com.pelnora.mobile110.fragment;

import com.common.task.EventTask;
import com.pelnora.mobile110.database.CommonStringCache;

class ClearHistoryTask extends EventTask {

    final DestinationSearchFragment searchFragment;

    ClearHistoryTask(DestinationSearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public Object run(Object arg) {
        if (searchFragment.searchType == 2) {
            CommonStringCache.getInstance().clearCarDestination();
        } else {
            CommonStringCache.getInstance().clearNightDestination();
        }
        return null;
    }

}
