/*
 * Handles the response to a requestCarTrans call for one item index and decides what the screen
 * does next. A sign error schedules a retry one second later through RetryCarTransSubscriber,
 * which calls requestCarTrans again with the same index. An errorToast result or a failed request
 * only hides the loading view. Any other result posts WZCXEvent and CarTransFinishEvent, shows a
 * message dialog whose button finishes the activity through CarTransDialogClickListener, and hides
 * the loading view.
 */
package com.pelnora.mobile110.activity

import android.app.Activity
import android.view.View
import com.common.callback.RequestCallback
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.bean.common.LWBean
import com.pelnora.mobile110.entity.event.CarTransFinishEvent
import com.pelnora.mobile110.entity.event.WZCXEvent
import com.pelnora.mobile110.widget.IndeterminateLoadingView
import com.pelnora.util.DialogUtils
import org.greenrobot.eventbus.EventBus
import java.util.concurrent.TimeUnit

/**
 * activity and index are public because RetryCarTransSubscriber and CarTransDialogClickListener
 * read them back from this callback.
 */
class CarTransLoadCallback(val activity: CarTransActivity, val index: Int) : RequestCallback<LWBean<Any>> {
    override fun onSuccess(o: LWBean<Any>) {
        handleResult(o)
    }

    override fun onFail(e: Throwable?) {
        activity.findViewById<IndeterminateLoadingView>(ViewIds.loadingView).visibility = View.GONE
    }

    private fun handleResult(t: LWBean<Any>) {
        // On a sign error the loading view stays visible while the retry waits, and each new sign
        // error queues another delayed retry.
        if(t.isSignError()){
            // Retry the same request after one second
            rx.Observable.just("").delay(1, TimeUnit.SECONDS).subscribe(RetryCarTransSubscriber(this))
        }else if (t.errorToast()) {
            activity.findViewById<IndeterminateLoadingView>(ViewIds.loadingView).visibility = View.GONE
        } else {
            // Both events are posted before the dialog appears, so subscribers such as
            // WZCXAddActivity, which finishes on CarTransFinishEvent, react while the dialog is
            // still open.
            EventBus.getDefault().post(WZCXEvent())
            EventBus.getDefault().post(CarTransFinishEvent())
            DialogUtils.showMessageDialog(activity as Activity, activity.getString(R.string.car_trans),
                    CarTransDialogClickListener(this))
            activity.findViewById<IndeterminateLoadingView>(ViewIds.loadingView).visibility = View.GONE
        }
    }
}
