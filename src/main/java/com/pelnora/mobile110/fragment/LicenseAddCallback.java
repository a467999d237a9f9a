/*
 * Handles the bind request's result, doing nothing once the fragment has no activity. On status 0
 * it stores the request's sid as the fragment's licenseId and starts the result query. Any other
 * status hides the loading view and shows an error toast, with license_add_fail as the fallback
 * text.
 */
package com.pelnora.mobile110.fragment;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.ToastManager;

class LicenseAddCallback implements DataStatusListener
{
    final LicenseAddFragment fragment;
    
    LicenseAddCallback(LicenseAddFragment f)
    {
        fragment = f;
    }
    
    @Override
    public void DataStatusChanged(RequestThread broadcastData,int status, int msg) {
		
        if (fragment.getActivity() != null)
        {
            if (status == 0)
            {
                fragment.licenseId = fragment.licenseAddTask.getSid();
                fragment.startQuery();
            } else
            {
                fragment.setLoadingVisible(false);
                ToastManager.getInstance().resolveErrorText(broadcastData, msg, fragment.getString(R.string.license_add_fail));
            }
        }
    }
}
