/*
 * Click handler bound to one relation that dials that relation's phone number through PhoneUtil,
 * using the fragment's host activity as the context.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

import com.pelnora.mobile110.model.UserRelation;
import com.pelnora.util.PhoneUtil;

class CallClickListener implements View.OnClickListener {

    final WatchListFragment fragment;
    final UserRelation relation;

    CallClickListener(WatchListFragment watchListFragment, UserRelation relation) {
        this.fragment = watchListFragment;
        this.relation = relation;
    }

    @Override
    public void onClick(View v) {
        // The fragment may be detached when the click arrives; getActivity() is then null and the
        // click does nothing.
        if (fragment.getActivity() != null) {
            PhoneUtil.callPhone(fragment.getActivity(), relation.user_info.user_phone);
        }
    }
}
