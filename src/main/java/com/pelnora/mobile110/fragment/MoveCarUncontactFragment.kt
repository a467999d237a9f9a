/*
 * Shows the screen for a move-car request whose owner could not be contacted, and offers only to
 * end the request. When the sticky MoveCarStatusEvent arrives, status is stored and confirm is
 * wired to removeItem with its shift id. On success polling is stopped and the activity closes; on
 * failure loading is cleared and a toast appears. A link to BindCarListActivity shows when the
 * user has no car of their own.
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
import com.pelnora.mobile110.entity.event.MoveCarStatusEvent
import com.pelnora.mobile110.entity.event.MoveCarStopPollEvent
import com.pelnora.util.ToastManager
import com.pelnora.util.setVisible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MoveCarUncontactFragment : BaseBackFragment() {

    /**
     * Assigned before the confirm listener is set, and read when the button is clicked.
     */
    lateinit var status: MoveCarStatusBean

    /**
     * Private in this class; it only posts the loading flag for another subscriber to show.
     */
    private fun showLoading(loading: Boolean) {
        EventBus.getDefault().post(MoveCarLoadingEvent(loading))
    }

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.fragment_movecar_uncontact, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Sticky delivery means a status posted before registration still reaches this fragment. A
     * repeat delivery replaces both listeners.
     */
    @Subscribe(sticky = true)
    fun onGetMoveCarStatus(event: MoveCarStatusEvent) {
        status = event.bean
        view.findViewById<Button>(ViewIds.btnConfirm).setOnClickListener {
            showLoading(true)
            RequestManager.getInstance().removeItem(status.shiftRecord.shiftId, object : ResultCallback<Any> {
                override fun onSuccess(t: Any?) {
                    //成功-退出轮询操作，关闭功能
                    EventBus.getDefault().post(MoveCarStopPollEvent())
                    activity.finish()
                }

                // Clearing loading before the toast gives control back to the user, so confirm can
                // be tapped again.
                override fun onFail(e: Throwable?) {
                    showLoading(false)
                    ToastManager.getInstance().showToast(R.string.toast_can_not_get_data)
                }
            })
        }
        //未绑定车辆
        view.findViewById<TextView>(ViewIds.tvBindCar).setOnClickListener {
            activity.startActivity(Intent(activity, BindCarListActivity::class.java))
        }
        // The link shows only when hasOwnCar() is false.
        view.findViewById<TextView>(ViewIds.tvBindCar).setVisible(!status.hasOwnCar())
    }
}
