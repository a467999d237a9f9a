package com.pelnora.mobile110.fragment;

import android.view.View;

import com.pelnora.mobile110.activity.MoveTracksActivity;

/**
 * Opens the movement tracks for the relation's user; without user_info there is nothing to open.
 */
class TrackClickListener2 implements View.OnClickListener {
   final UserRelationAskFragment fragment;

    TrackClickListener2(UserRelationAskFragment f)
    {
        fragment=f;
    }
    @Override
    public void onClick(View v) {
        if (fragment.relation.user_info == null) {
            return;
        }
        MoveTracksActivity.start(fragment.getActivity(), fragment.relation.user_info.user_id);
    }
}
