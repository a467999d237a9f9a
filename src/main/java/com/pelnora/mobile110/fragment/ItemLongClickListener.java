/*
 * Long-press handler for watch list rows: it asks the user to confirm, then starts a
 * GuardianQuitRequest for the row's user and shows the loading view while it runs;
 * DeleteFriendCallback handles the result.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.UserRelation;
import com.pelnora.mobile110.request.GuardianQuitRequest;
import com.pelnora.util.DialogUtils;

class ItemLongClickListener implements View.OnLongClickListener {

    final WatchListFragment fragment;

    ItemLongClickListener(WatchListFragment watchListFragment) {
        this.fragment = watchListFragment;
    }

    @Override
    public boolean onLongClick(View v) {
        UserRelation relation = (UserRelation) v.getTag();
        if (relation != null) {
            // Captured as final so the dialog callback, which runs later, uses this row's id.
            final String userId = relation.user_info.user_id;
            DialogUtils.showConfirmDialog(fragment.getActivity(), "是否不再关心TA", fragment.getString(R.string.ok), (dialog, which) -> {
                fragment.deleteLoader = null;
                // The new request replaces the fragment's deleteLoader, which DeleteFriendCallback
                // reads to learn which user was removed.
                fragment.deleteLoader = new GuardianQuitRequest(fragment.getActivity(), userId);
                fragment.deleteLoader.addListener(new DeleteFriendCallback(this));
                fragment.deleteLoader.startPlain();
                if (fragment.loadingView != null) {
                    fragment.loadingView.setVisibility(View.VISIBLE);
                }
            });
        }
        // Returning false leaves the long press unconsumed.
        return false;
    }
}
