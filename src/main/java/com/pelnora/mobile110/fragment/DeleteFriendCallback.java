/*
 * Handles completion of the guardian-quit request started by ItemLongClickListener. It hides the
 * loading view and, on status 0, announces the removed user on the MessageBus and drops that
 * user's relation from the watch list, refreshing the adapter. It reaches the fragment's shared
 * state (loadingView, deleteLoader, relations, adapter) through its parent listener.
 */
package com.pelnora.mobile110.fragment;

import com.pelnora.mobile110.Message2;
import com.pelnora.mobile110.MessageBus;
import com.pelnora.mobile110.MessageType;
import com.pelnora.mobile110.model.UserRelation;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;

class DeleteFriendCallback implements DataStatusListener {

    final ItemLongClickListener parent;

    DeleteFriendCallback(ItemLongClickListener itemLongClickListener) {
        this.parent = itemLongClickListener;
    }

    @Override
    public void DataStatusChanged(RequestThread thread, int status, int type) {
        if (parent.fragment.loadingView != null) {
            parent.fragment.loadingView.hideWithAni();
        }
        // Any non-zero status only hides the loading view; the list is left unchanged.
        if (status == 0 && parent.fragment.deleteLoader != null) {
            String userId = parent.fragment.deleteLoader.getGuardianId();
            // Posted before the checks below, so it goes out even when the id is null or the list
            // is empty.
            MessageBus.post(new Message2(parent.fragment.getActivity(), MessageType.USER_CANCEL_BE_FRIEND, userId));
            if (userId == null || parent.fragment.relations == null || parent.fragment.relations.size() <= 0) {
                return;
            }
            UserRelation removeRelation = null;
            // Only the first relation whose user id matches is taken; removal happens after the
            // loop, so the list is not modified while it is iterated.
            for (UserRelation relation : parent.fragment.relations) {
                if (userId.equals(relation.user_info.user_id)) {
                    removeRelation = relation;
                    break;
                }
            }
            if (removeRelation != null) {
                parent.fragment.relations.remove(removeRelation);
                if (parent.fragment.adapter != null) {
                    parent.fragment.adapter.notifyDataSetChanged();
                }
            }
        }
    }
}
