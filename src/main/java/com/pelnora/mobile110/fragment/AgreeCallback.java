/*
 * Handles the result of the guardian audit request. init shows the agree-failed toast; initWith
 * marks the relation as accepted, broadcasts the change and closes the hosting activity.
 */
package com.pelnora.mobile110.fragment;

import android.content.Context;

import com.pelnora.mobile110.Message2;
import com.pelnora.mobile110.MessageBus;
import com.pelnora.mobile110.MessageType;
import com.pelnora.mobile110.R;
import com.pelnora.mobile110.request.ContextInitializer;
import com.pelnora.util.ToastManager;

class AgreeCallback implements ContextInitializer
{
    final   UserRelationAskFragment fragment;

    AgreeCallback(UserRelationAskFragment f)
    {
        fragment=f;
    }

    @Override
    public void init(Context context) {
        ToastManager.getInstance().showToast(R.string.agree_user_faild);
    }

    @Override
    public void initWith(Context context, Object obj) {
        // Status 2 falls into the last branch of bindViews, which shows the track button.
        fragment.relation.relation.observer_status = 2;
        // This is posted before finish, so USER_WATCHER_UPDATE listeners receive the relation
        // object already set to status 2.
        MessageBus.post(new Message2(fragment.getActivity(), MessageType.USER_WATCHER_UPDATE, fragment.relation));
        if(fragment.getActivity()!=null){
            fragment.getActivity().finish();
        }
    }

}
