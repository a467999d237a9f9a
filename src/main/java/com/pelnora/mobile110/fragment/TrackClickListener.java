/*
 * Track button handler of the relation detail dialog: opens the movement tracks screen for the
 * bound relation's user id, doing nothing once the fragment has no activity.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

import com.pelnora.mobile110.activity.MoveTracksActivity;
import com.pelnora.mobile110.model.UserRelation;

class TrackClickListener implements View.OnClickListener {

    final WatchListFragment fragment;
    final UserRelation relation;

    TrackClickListener(WatchListFragment watchListFragment, UserRelation relation) {
        this.fragment = watchListFragment;
        this.relation = relation;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() != null) {
            MoveTracksActivity.start(fragment.getActivity(), relation.user_info.user_id);
        }
    }
}
