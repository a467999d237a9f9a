/*
 * Screen shown while the call is connecting. Each sticky MoveCarStatusEvent replaces status, and
 * the tip text is filled with the bean's servicePhone only while the fragment is added. The
 * internal setter keeps other modules from replacing status.
 */
package com.pelnora.mobile110.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.bean.MoveCarStatusBean
import com.pelnora.mobile110.entity.event.MoveCarStatusEvent
import org.greenrobot.eventbus.Subscribe

class MoveCarConnectingFragment : BaseBackFragment() {
    /**
     * 当前拨打电话的车辆
     */
    lateinit var status: MoveCarStatusBean
        internal set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.fragment_movecar_connecting, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * 获取当前电话接通的车辆
     * @param event
     */
    @Subscribe(sticky = true)
    fun onGetMoveCarStatus(event: MoveCarStatusEvent) {
        status = event.bean
        if (this.isAdded()) {
            val tipView: TextView = view!!.findViewById<TextView>(ViewIds.connectingTipText)
            // movecar_txt_tip2 is used as a format string, and servicePhone fills its argument.
            tipView.setText(getString(R.string.movecar_txt_tip2, status.servicePhone))
        }
    }
}
