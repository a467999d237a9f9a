/*
 * Task that reads the stored destination history for the fragment's searchType in run and hands it
 * to result, which fills the history list.
 */
package com.pelnora.mobile110.fragment;

import com.common.task.AsyncTask;
import com.pelnora.mobile110.database.CommonStringCache;
import com.pelnora.mobile110.model.WalkCarHistory;

class LoadHistoryTask extends AsyncTask {

    final DestinationSearchFragment searchFragment;

    LoadHistoryTask(DestinationSearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    public WalkCarHistory loadFromDatabase() {
        return searchFragment.searchType == 2 ? CommonStringCache.getInstance().getCarDestination()
                : CommonStringCache.getInstance().getNightDestination();
    }

    /**
     * Missing or empty history removes the clear footer. Otherwise the items replace the in-memory
     * list, and the history list is shown unless search results already exist. The loaded object
     * also becomes the fragment's history, so later additions extend it.
     */
    public void applyHistory(WalkCarHistory result) {
        if (result == null || result.history == null) {
            searchFragment.historyList.removeFooterView(searchFragment.historyFooter);
        } else {
            searchFragment.historyItems.clear();
            searchFragment.historyItems.addAll(result.history);
            searchFragment.historyAdapter.notifyDataSetChanged();
            searchFragment.history = result;
            if (searchFragment.historyItems.size() == 0) {
                searchFragment.historyList.removeFooterView(searchFragment.historyFooter);
            } else {
                if (searchFragment.searchResults == null || searchFragment.searchResults.size() == 0) {
                    searchFragment.showResultList(false);
                }
            }
        }
    }

    @Override
    public void result(Object arg) {
        applyHistory((WalkCarHistory) arg);
    }

    @Override
    public Object run() {
        return loadFromDatabase();
    }

}
