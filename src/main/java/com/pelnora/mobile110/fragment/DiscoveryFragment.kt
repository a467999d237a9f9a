package com.pelnora.mobile110.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.common.base.BaseLayoutFragment
import com.pelnora.mobile110.MessageBus
import com.pelnora.mobile110.MessageListener
import com.pelnora.mobile110.Message2
import com.pelnora.mobile110.MessageType
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.activity.MessageActivity
import com.pelnora.mobile110.api.RequestManager
import com.pelnora.util.LocationHelper
import com.pelnora.util.ViewUtils
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

class DiscoveryFragment : BaseLayoutFragment(), MessageListener {

    companion object {
        val TAG = DiscoveryFragment::class.java.simpleName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return inflater.inflate(R.layout.fragment_discovery, container, false)
    }

    override fun handleMessage(message: Message2): Boolean {
        if (message.type == MessageType.USER_MESSAGE_UNREAD_COUNT) {
            val unreadCount = message.value as Long
            view!!.findViewById<TextView>(ViewIds.unreadCount).text = unreadCount.toString()
            ViewUtils.setVisible(view!!.findViewById(ViewIds.unreadCount), unreadCount > 0)
        }

        return false
    }

    override fun isSupported(type: MessageType?): Boolean {
        return type == MessageType.USER_MESSAGE_UNREAD_COUNT
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val cityCode = LocationHelper.getInstance().lastLocation?.cityCode
        RequestManager.getInstance().getDiscoverCategories(cityCode, CategoryLoadCallback(this))

        view!!.findViewById<TextView>(ViewIds.cityName).text = LocationHelper.getInstance().lastLocation?.city
        view!!.findViewById<RelativeLayout>(ViewIds.messageEntry).onClick { activity.startActivity<MessageActivity>() }
        MessageBus.register(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        MessageBus.unregister(this)
    }
}
