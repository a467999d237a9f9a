/*
 * Shows the screen for a move-car call that went unanswered, using the bean from the sticky
 * MoveCarStatusEvent. Confirm and retry both call removeItem with the shift id and differ only
 * after success. Confirm posts MoveCarStopPollEvent and finishes the activity, while retry posts
 * MoveCarResetEvent(true) and keeps the activity open. Both clear loading and show a toast on
 * failure.
 */
package com.pelnora.mobile110.fragment

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.common.callback.ResultCallback
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.activity.BindCarListActivity
import com.pelnora.mobile110.api.RequestManager
import com.pelnora.mobile110.entity.bean.MoveCarStatusBean
import com.pelnora.mobile110.entity.event.MoveCarLoadingEvent
import com.pelnora.mobile110.entity.event.MoveCarResetEvent
import com.pelnora.mobile110.entity.event.MoveCarStatusEvent
import com.pelnora.mobile110.entity.event.MoveCarStopPollEvent
import com.pelnora.util.ToastManager
import com.pelnora.util.setVisible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MoveCarUnansweredFragment : BaseBackFragment() {
    /**
     * Replaced on every status event. Both click lambdas read it at click time, so they use the
     * shift id of the latest event.
     */
    lateinit var status: MoveCarStatusBean

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.fragment_movecar_unanswer, container, false)
    }

    /**
     * Only posts the flag; the indicator itself belongs to the MoveCarLoadingEvent subscriber.
     */
    fun showLoading(loading: Boolean) {
        EventBus.getDefault().post(MoveCarLoadingEvent(loading))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Sticky, so the latest status is also delivered on registration. Each delivery replaces all
     * three click listeners.
     */
    @Subscribe(sticky = true)
    fun onGetMoveCarStatus(event: MoveCarStatusEvent) {
        status = event.bean
        view.findViewById<Button>(ViewIds.btnConfirm).setOnClickListener {
            showLoading(true)
            // Success ends the flow by telling polling to stop before the host activity finishes.
            // Failure hides loading and shows a toast, leaving the screen open for another try.
            RequestManager.getInstance().removeItem(status.shiftRecord.shiftId, object : ResultCallback<Any> {
                override fun onSuccess(t: Any?) {
                    EventBus.getDefault().post(MoveCarStopPollEvent())
                    activity.finish()
                }

                override fun onFail(e: Throwable?) {
                    showLoading(false)
                    ToastManager.getInstance().showToast(R.string.toast_can_not_get_data)
                }
            })
        }
        view.findViewById<Button>(ViewIds.btnRetry).setOnClickListener {
            showLoading(true)
            RequestManager.getInstance().removeItem(status.shiftRecord.shiftId, object : ResultCallback<Any> {
                override fun onSuccess(t: Any?) {
                    // Loading is not cleared here; posting the reset event is the only follow-up.
                    EventBus.getDefault().post(MoveCarResetEvent(true))
                }

                override fun onFail(e: Throwable?) {
                    showLoading(false)
                    ToastManager.getInstance().showToast(R.string.toast_can_not_get_data)
                }

            })
        }

        view.findViewById<TextView>(ViewIds.tvBindCar).setOnClickListener {
            activity.startActivity(Intent(activity, BindCarListActivity::class.java))
        }
        // Shown only when hasOwnCar() is false. It opens BindCarListActivity.
        view.findViewById<TextView>(ViewIds.tvBindCar).setVisible(!status.hasOwnCar())
    }

}
