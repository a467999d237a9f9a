/*
 * Row click handler for the watch list: reads the UserRelation stored as the row view's tag,
 * cancels any detail dialog still open and shows a new one for that relation, keeping it in the
 * fragment's detailDialog.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

import com.pelnora.mobile110.model.UserRelation;

class ItemClickListener implements View.OnClickListener {

    final WatchListFragment fragment;

    ItemClickListener(WatchListFragment watchListFragment) {
        this.fragment = watchListFragment;
    }

    @Override
    public void onClick(View v) {
        UserRelation relation = (UserRelation) v.getTag();
        if (relation != null) {
            // Keeps at most one detail dialog on screen; showRelationDialog returns null when
            // detached, which clears the field.
            if (fragment.detailDialog != null) {
                fragment.detailDialog.cancel();
            }
            fragment.detailDialog = fragment.showRelationDialog(relation);
        }
    }
}
