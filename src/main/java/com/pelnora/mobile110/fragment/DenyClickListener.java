/*
 * Deny button handler: if user_info is present it turns on the activity's loading state and sends
 * the deny request for that user's id, otherwise it does nothing.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

class DenyClickListener implements View.OnClickListener {
    final UserRelationAskFragment fragment;

    DenyClickListener(UserRelationAskFragment f)
    {
        fragment=f;
    }
    @Override
    public void onClick(View v) {
        if (fragment.relation.user_info == null) {
            return;
        }
        fragment.setActivityLoading(true);
        fragment.denyGuardian(fragment.relation.user_info.user_id);
    }
}
