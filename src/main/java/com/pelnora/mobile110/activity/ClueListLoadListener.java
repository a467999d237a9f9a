/*
 * Handles the reply to a clue-page request for the detail screen. On success with a non-null page,
 * it either replaces the activity's clues (first page or forced reload) or appends the new page to
 * them. It then updates the page counter and refreshes the adapter. After 250 ms,
 * ClueListEnableRunnable sets the pull mode from the page size. On failure it clears needReload
 * and shows an error toast.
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

class ClueListLoadListener implements DataStatusListener {

    final LostChildrenDetailActivity activity;

    ClueListLoadListener(LostChildrenDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void DataStatusChanged(RequestThread thread, int obj, int statusCode) {
        activity.stopLoading();
        if (obj == 0) {
            ArrayList<JSONObject> clues = activity.clueListRequest.getClues();
            if (clues != null) {
                activity.clueTitleView.setVisibility(View.VISIBLE);
                // When cluePage is 0 or needReload is set, the shown clues are replaced and the
                // counter becomes 1. Otherwise this page follows the loaded ones, so page 2
                // becomes 3.
                if (activity.cluePage == 0 || activity.needReload) {
                    activity.needReload = false;
                    activity.clues.clear();
                    activity.cluePage = 1;
                } else {
                    activity.cluePage += 1;
                }
                activity.clues.addAll(clues);
                activity.clueAdapter.notifyDataSetChanged();
                // The Handler posts to the looper of the thread running this callback, and the
                // pull mode changes only after the 250 ms delay.
                new Handler().postDelayed(new ClueListEnableRunnable(this, clues), 250);
            }
        } else {
            activity.needReload = false;
            ToastManager.getInstance().resolveErrorText(thread, statusCode, activity.getString(R.string.toast_can_not_get_data));
        }
    }
}
