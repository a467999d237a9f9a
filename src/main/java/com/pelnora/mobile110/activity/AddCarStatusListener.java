/*
 * Handles the result of the add-car request. When it succeeds, it broadcasts a WZCXEvent over
 * EventBus and closes WZCXAddCarActivity. When it fails, it hides the activity's loading view and
 * shows an error toast.
 */
package com.pelnora.mobile110.activity;

import android.view.View;

import com.pelnora.mobile110.R;
import com.pelnora.mobile110.entity.event.WZCXEvent;
import com.pelnora.mobile110.request.DataStatusListener;
import com.pelnora.mobile110.request.RequestThread;
import com.pelnora.util.ToastManager;

import org.greenrobot.eventbus.EventBus;

class AddCarStatusListener implements DataStatusListener {


    final WZCXAddCarActivity activity;

    AddCarStatusListener(WZCXAddCarActivity activity) {
        this.activity = activity;
    }
    @Override
    public void DataStatusChanged(RequestThread thread, int procId, int errorCode) {
        // A procId of 0 means success. Any other value goes to the error branch, where
        // ToastManager gets the thread, the errorCode and the can-not-get-data string to build the
        // message.
        if (procId == 0) {
            EventBus.getDefault().post(new WZCXEvent());
            activity.finish();
        } else {
            activity.loadingView.setVisibility(View.GONE);
            ToastManager.getInstance().resolveErrorText(
                    thread, errorCode,
                    activity.getString(R.string.toast_can_not_get_data));
        }
    }
}
