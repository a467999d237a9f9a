/*
 * Handles the result of the guardian deny request. init shows the deny-failed toast; initWith
 * closes the hosting activity if the fragment is still attached and leaves the relation unchanged.
 */
package com.pelnora.mobile110.fragment;

import android.content.Context;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.request.ContextInitializer;
import com.pelnora.util.ToastManager;

class DenyCallback implements ContextInitializer
{
    final UserRelationAskFragment fragment;
    DenyCallback(UserRelationAskFragment f)
    {
        fragment=f;
    }
    @Override
    public void init(Context context) {
        ToastManager.getInstance().showToast(R.string.deny_user_faild);
    }

    @Override
    public void initWith(Context context, Object obj) {
        if(fragment.getActivity()!=null){
            fragment.getActivity().finish();
        }
    }

}
