/*
 * Receives the unbind request's result for one car and always hides the list spinner. Status 1
 * shows a failure toast. Any other status removes the tagged car object from the fragment's list,
 * refreshes the adapter and reports to the activity whether any cars remain.
 */
package com.pelnora.mobile110.fragment;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.model.UserCarInfo;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;

class UnbindCallback implements DataStatusListener {
    final UnbindClickListener parent;
    final UserCarInfo car;

    UnbindCallback(UnbindClickListener p, UserCarInfo c)
    {
        parent=p;
        car=c;
    }
    @Override
    public void DataStatusChanged(RequestThread thread, int status, int command) {
        parent.fragment.setListLoading(false);
        if (status == 1) {
            parent.fragment.showToastById(R.string.toast_user_unbind_car_fail);
        } else {
            boolean needLoading = false;
            if (parent.fragment.cars != null) {
                parent.fragment.cars.remove(car);
                if (parent.fragment.adapter != null) {
                    parent.fragment.adapter.notifyDataSetChanged();
                }
                // Example: with two cars, removing one leaves 1, so true is passed on; removing
                // the last leaves 0, so false is passed.
                needLoading = parent.fragment.cars.size() > 0;
                parent.fragment.setActivityLoading(needLoading);
            }
        }
    }
}
