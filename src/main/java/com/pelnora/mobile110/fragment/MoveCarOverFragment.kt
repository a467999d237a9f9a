/*
 * Shows the closing screen of a move-car request and offers two endings for the shift whose id
 * arrives in the sticky MoveCarStatusEvent. Reset calls removeCar, then posts
 * MoveCarResetEvent(false) and shows a toast. Finish calls unbindItem, posts MoveCarStopPollEvent,
 * shows a toast and closes the activity. Both links turn loading on through MoveCarLoadingEvent
 * before their request.
 */
package com.pelnora.mobile110.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.common.callback.ResultCallback
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.api.RequestManager
import com.pelnora.mobile110.entity.event.MoveCarLoadingEvent
import com.pelnora.mobile110.entity.event.MoveCarResetEvent
import com.pelnora.mobile110.entity.event.MoveCarStatusEvent
import com.pelnora.mobile110.entity.event.MoveCarStopPollEvent
import com.pelnora.util.ToastManager
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MoveCarOverFragment : BaseBackFragment() {
    /**
     * Stays 0 until the first status event. The click lambdas read this field at click time, so
     * they use the latest shift id.
     */
    var shiftId: Int = 0
        private set

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.fragment_movecar_over, container, false)
    }

    fun showLoading(loading: Boolean) {
        EventBus.getDefault().post(MoveCarLoadingEvent(loading))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Sticky, so a status posted before registration still arrives. Each delivery rewires both
     * links.
     */
    @Subscribe(sticky = true)
    fun onGetMoveCarStatus(event: MoveCarStatusEvent) {
        val status = event.bean
        shiftId = status.shiftRecord.shiftId
        view.findViewById<TextView>(ViewIds.tvReset).setOnClickListener {
            showLoading(true)
            RequestManager.getInstance().removeCar(shiftId, object : ResultCallback<Any> {
                override fun onSuccess(t: Any?) {
                    // The flag here is false, while the retry buttons on the other move-car
                    // screens post true.
                    EventBus.getDefault().post(MoveCarResetEvent(false))
                    ToastManager.getInstance().showToast(R.string.movecar_txt_tip7)
                }
            })
        }
        view.findViewById<TextView>(ViewIds.tvFinish).setOnClickListener {
            showLoading(true)
            RequestManager.getInstance().unbindItem(shiftId, object : ResultCallback<Any> {
                override fun onSuccess(t: Any?) {
                    // 终止轮询
                    EventBus.getDefault().post(MoveCarStopPollEvent())
                    ToastManager.getInstance().showToast(R.string.movecar_txt_tip6)
                    // Stop-polling is posted first, then the host activity closes, which ends the
                    // flow instead of resetting it.
                    activity.finish()
                }
            })
        }
    }

}
