/*
 * Shows the page for a move-car request whose owner has already been called, with a countdown. The
 * state arrives as a sticky MoveCarStatusEvent. Its handler starts the countdown, sets the
 * visibility of the call-owner and bind-car buttons, and chooses the tip text. When the countdown
 * ends, MoveCarCountDownListener posts MoveCarNotReachEvent. A call-owner click posts
 * MoveCarCallOwnerEvent, and the bind-car view uses BindCarListClick.
 */
package com.pelnora.mobile110.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.activity.MoveCarConstants
import com.pelnora.mobile110.entity.bean.MoveCarStatusBean
import com.pelnora.mobile110.entity.event.MoveCarCallOwnerEvent
import com.pelnora.mobile110.entity.event.MoveCarStatusEvent
import com.pelnora.mobile110.widget.CountDownView
import com.pelnora.util.ViewUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.enabled
import org.jetbrains.anko.onClick

/**
 * layout - 已被呼叫 - 倒计时
 *
 */

class MoveCarCalledFragment : BaseBackFragment() {


    /**
     * Replaced by each status event; because it is lateinit, reading it before the first event
     * throws.
     */
    lateinit var status: MoveCarStatusBean

    override fun createView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.fragment_movecar_called, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Because the subscription is sticky, the most recent status posted before registration is
     * delivered as well. The handler uses view!!, so it needs the view to exist.
     */
    @Subscribe(sticky = true)
    fun onGetMoveCarStatus(event: MoveCarStatusEvent) {
        status = event.bean
        if (status.shiftRecord != null) {
            if (status.shiftRecord.countDownMillisecond != null) {
                // The countdown gets the remaining milliseconds plus callSuccessTimeout, and only
                // when the record has a countdown value.
                view!!.findViewById<CountDownView>(ViewIds.moveCarCountDown).setSeconds(status.shiftRecord.countDownMillisecond, status.callSuccessTimeout)
            }
        }
        view!!.findViewById<CountDownView>(ViewIds.moveCarCountDown).setOnCountDownListener(MoveCarCountDownListener(this))
        view!!.findViewById<Button>(ViewIds.moveCarCallOwner).onClick {
                EventBus.getDefault().post(MoveCarCallOwnerEvent())
            }
        // The call-owner button shows only when double calls are enabled, so a missing shift
        // record hides it. The bind-car view shows only when the user has no own car.
        ViewUtils.setVisible(view!!.findViewById<Button>(ViewIds.moveCarCallOwner), status.shiftRecord?.doubleCallEnable() == true)
        view!!.findViewById<TextView>(ViewIds.moveCarBindCar).onClick(BindCarListClick(this))
        ViewUtils.setVisible(view!!.findViewById<TextView>(ViewIds.moveCarBindCar), !status.hasOwnCar())

        // The tip defaults to tip5, becomes tip11 when double calls are off, and is overridden by
        // the finishing state.
        if (isAdded && status.shiftRecord != null) {
            var showId = R.string.movecar_txt_tip5
            if (!status.shiftRecord.doubleCallEnable()) {
                showId = R.string.movecar_txt_tip11
            }
            // In the finishing status (the page's moveCarCode15), the button is relabelled, disabled and dimmed to half
            // alpha, and tip9 replaces the tip.
            if (status.shiftRecord.shiftStatus == MoveCarConstants.stateFinishing) {
                view!!.findViewById<Button>(ViewIds.moveCarCallOwner).text = resources.getText(R.string.movecar_txt_tip8)
                view!!.findViewById<Button>(ViewIds.moveCarCallOwner).enabled = false
                view!!.findViewById<Button>(ViewIds.moveCarCallOwner).alpha = 0.5f
                showId = R.string.movecar_txt_tip9
            }
            if (status.shiftRecord.countDownMillisecond != null) {
                // The tip's minute argument is whole minutes plus one. Example: 150000 ms is 150
                // s, which is 2 minutes, so the tip shows "3".
                val showText = getString(showId, (status.shiftRecord.countDownMillisecond.toLong() / 1000 / 60 + 1).toString())
                view!!.findViewById<TextView>(ViewIds.moveCarTip).text = showText
            }
        }
    }
}
