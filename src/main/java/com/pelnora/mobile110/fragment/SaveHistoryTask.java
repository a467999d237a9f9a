/*
 * Task that persists the fragment's current history object, read when the task runs, to the car
 * store when searchType is 2 and to the night store otherwise.
 */
package com.pelnora.mobile110.fragment;

import com.common.task.EventTask;
import com.pelnora.mobile110.database.CommonStringCache;

class SaveHistoryTask extends EventTask {

    final DestinationSearchFragment searchFragment;

    SaveHistoryTask(DestinationSearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    @Override
    public Object run(Object arg) {
        if (searchFragment.searchType == 2) {
            CommonStringCache.getInstance().saveCarDestination(searchFragment.history);
        } else {
            CommonStringCache.getInstance().saveNightDestination(searchFragment.history);
        }
        return null;
    }

}
