/*
 * Handles the result of the guardian apply request. Both paths turn the activity's loading state
 * off; init then shows the apply-failed toast, and initWith shows the request-sent toast and
 * closes the activity.
 */
package com.pelnora.mobile110.fragment;

import android.content.Context;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.request.ContextInitializer;
import com.pelnora.util.ToastManager;

class ApplyCallback implements ContextInitializer
{
    final   UserRelationAskFragment fragment;

    ApplyCallback(UserRelationAskFragment f)
    {
        fragment=f;
    }

    @Override
    public void init(Context context) {
        fragment.    setActivityLoading(false);
        ToastManager.getInstance().showToast(R.string.apply_user_faild);
    }

    @Override
    public void initWith(Context context, Object obj) {
        fragment.    setActivityLoading(false);
        ToastManager.getInstance().showToast(R.string.apply_request_send_success);
        // getActivity returns null once the fragment is detached, so finishing is skipped in that
        // case.
        if(fragment.getActivity()!=null){
            fragment.getActivity().finish();
        }
    }

}
