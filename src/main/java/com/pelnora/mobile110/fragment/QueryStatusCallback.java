/*
 * Receives status changes from the DriverInfoRequest started by submitQuery. Status 0 moves on to
 * the detail query, using the sid of the request this callback was built with. Any other status
 * hides the loading view and lets ToastManager pick an error text, with license_point_query_fail
 * as the fallback.
 */
package com.pelnora.mobile110.fragment;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.DriverInfoRequest;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.ToastManager;

class QueryStatusCallback implements DataStatusListener{
    final LicenseQueryFragment owner;
    final DriverInfoRequest task;

    QueryStatusCallback(LicenseQueryFragment owner, DriverInfoRequest task) {
        this.owner = owner;
        this.task = task;
    }


    @Override
    public void DataStatusChanged(RequestThread task, int status, int changedNum) {
        // A detached fragment is ignored, because getString and the views need an attached
        // activity.
        if(owner.getActivity() == null)
            return;
        if(status == 0){
            owner.startQuery(this.task.getSid());

        }else {
            owner.setLoading(false);
            ToastManager.getInstance().resolveErrorText(task, changedNum, owner.getString(R.string.license_point_query_fail));
        }
    }

}
