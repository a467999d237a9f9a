/*
 * Shows the screen for a move-car request whose owner was not reached. It fills the screen from
 * the bean in a sticky MoveCarStatusEvent. Retry calls removeItem with the shift id and then posts
 * MoveCarResetEvent(true). Confirm posts MoveCarCallOwnerEvent. The views are looked up inside the
 * handler, so the event must arrive after createView has built the view.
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
import com.pelnora.mobile110.activity.MoveCarConstants
import com.pelnora.mobile110.api.RequestManager
import com.pelnora.mobile110.entity.bean.MoveCarStatusBean
import com.pelnora.mobile110.entity.event.MoveCarCallOwnerEvent
import com.pelnora.mobile110.entity.event.MoveCarLoadingEvent
import com.pelnora.mobile110.entity.event.MoveCarResetEvent
import com.pelnora.mobile110.entity.event.MoveCarStatusEvent
import com.pelnora.util.ToastManager
import com.pelnora.util.setVisible
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MoveCarNotReachFragment : BaseBackFragment() {

    /**
     * Assigned before any listener that reads it is set. The click lambdas read it when clicked,
     * so they act on the latest bean.
     */
    lateinit var status: MoveCarStatusBean

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.fragment_movecar_not_reach, container, false)
    }

    /**
     * Posts the flag instead of changing a view, so the indicator belongs to whichever subscriber
     * handles MoveCarLoadingEvent.
     */
    fun showLoading(loading: Boolean) {
        EventBus.getDefault().post(MoveCarLoadingEvent(loading))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Sticky, so a status posted before this fragment registered is still delivered. Each delivery
     * replaces the click listeners, because setOnClickListener keeps only one.
     */
    @Subscribe(sticky = true)
    fun onGetMoveCarStatus(event: MoveCarStatusEvent) {
        status = event.bean
        view.findViewById<Button>(ViewIds.btnRetry).setOnClickListener {
            showLoading(true)
            // Success posts only the reset event and does not clear loading here. Failure clears
            // loading and shows a toast, so the user can tap retry again.
            RequestManager.getInstance().removeItem(status.shiftRecord.shiftId, object : ResultCallback<Any> {
                override fun onSuccess(t: Any?) {
                    EventBus.getDefault().post(MoveCarResetEvent(true))
                }

                override fun onFail(e: Throwable?) {
                    showLoading(false)
                    ToastManager.getInstance().showToast(R.string.toast_can_not_get_data)
                }

            })
        }
        view.findViewById<Button>(ViewIds.btnConfirm).setOnClickListener {
            EventBus.getDefault().post(MoveCarCallOwnerEvent())
        }

        status.shiftRecord.doubleCallEnable()
        val call: Button = view.findViewById(ViewIds.btnConfirm)
        // Confirm is visible only when doubleCallEnable() is true. When it is false, the tip is
        // switched to movecar_txt_tip10.
        call.setVisible(status.shiftRecord.doubleCallEnable())
        //不能同时呼叫两个车主
        if (!status.shiftRecord.doubleCallEnable()) {
            view.findViewById<TextView>(ViewIds.tvTip).setText(getString(R.string.movecar_txt_tip10))
        }
        //未绑定车辆
        view.findViewById<TextView>(ViewIds.tvBindCar).setOnClickListener {
            activity.startActivity(Intent(activity, BindCarListActivity::class.java))
        }
        // The bind-car link shows only when hasOwnCar() is false.
        view.findViewById<TextView>(ViewIds.tvBindCar).setVisible(!status.hasOwnCar())

        // The resource lookups below run only while the fragment is attached to its activity.
        if (isAdded) {
            /**
             * 挪车流程已关闭
             */
            if (status.shiftRecord.shiftStatus == MoveCarConstants.stateFinishing) {
                val tip = getString(R.string.movecar_txt_tip10)
                view.findViewById<TextView>(ViewIds.tvTip).setText(tip)
                view.findViewById<Button>(ViewIds.btnConfirm).setText(resources.getText(R.string.movecar_txt_tip8))
                view.findViewById<Button>(ViewIds.btnConfirm).isEnabled = false
                view.findViewById<Button>(ViewIds.btnConfirm).alpha = 0.5f
            }

        }
    }

}
