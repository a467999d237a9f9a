/*
 * Accept button handler: if user_info is present it turns on the activity's loading state and
 * sends the audit request for that user's id, otherwise it does nothing.
 */
package com.pelnora.mobile110.fragment;

import android.view.View;

class AgreeClickListener2 implements View.OnClickListener {
    final   UserRelationAskFragment fragment;

    AgreeClickListener2(UserRelationAskFragment f)
    {
        fragment=f;
    }

    @Override
    public void onClick(View v) {
        if (fragment.relation.user_info == null) {
            return;
        }
        fragment.setActivityLoading(true);
        fragment.auditGuardian(fragment.relation.user_info.user_id);
    }
}
