/*
 * Screen shown while a move-car call is in progress. It inflates its layout and makes the bind-car
 * button open BindCarListActivity. It then refreshes itself from sticky MoveCarStatusEvent posts:
 * each post replaces status and hides the bind button when the user already has an own car. The
 * call count from shiftRecord is shown only while the fragment is added and both shiftRecord and
 * callTimes are non-null.
 */
package com.pelnora.mobile110.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.activity.BindCarListActivity
import com.pelnora.mobile110.entity.bean.MoveCarStatusBean
import com.pelnora.mobile110.entity.event.MoveCarStatusEvent
import com.pelnora.util.ViewUtils
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

class MoveCarCallingFragment : BaseBackFragment() {
    //当前车辆状态
    lateinit internal var status: MoveCarStatusBean

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        return inflater.inflate(R.layout.fragment_movecar_calling, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        //查询并绑定车牌的点击跳转
        view!!.findViewById<TextView>(ViewIds.bindCarButton).onClick {
            startActivity<BindCarListActivity>()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    //获取当前车辆状态，并刷新UI
    @Subscribe(sticky = true)
    fun onGetMoveCarStatus(event: MoveCarStatusEvent) {
        // Because the subscription is sticky, the last posted status is delivered again on
        // registration, not only on new posts.
        status = event.bean;
        // The safe call yields null whenever the fragment has no view, and that null is handed to
        // setVisible as is.
        val btnAddDetail = view?.findViewById<TextView>(ViewIds.bindCarButton)
        ViewUtils.setVisible(btnAddDetail, !status.hasOwnCar())
        if (this.isAdded()) {
            if (status.shiftRecord != null && status.shiftRecord.callTimes != null) {
                val callTimesView: TextView = view!!.findViewById<TextView>(ViewIds.callTimesText)
                callTimesView.setText(status.shiftRecord.callTimes.toByte().toString())
            }
        }
    }

}
