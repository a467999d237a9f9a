/*
 * Shows the home and company guard addresses at the top of a list. A tap on either row posts a
 * GuardSetEvent on the default EventBus, with true for home and false for company. bindView copies
 * both addresses and sets the header height from wrapper.visible.
 */
package com.pelnora.mobile110.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.common.adapter.ViewHolderBase
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.event.GuardSetEvent
import com.pelnora.mobile110.viewmodel.GuardAddrWrapper
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.onClick

@LayoutId(R.layout.viewholder_guard_addr_header)
class GuardAddrHeaderViewHolder(view: View) : ViewHolderBase<GuardAddrWrapper>(view) {

    /**
     * Click handlers are attached once per holder, because they use no bound data.
     */
    init {
        view.findViewById<RelativeLayout>(ViewIds.homeAddrLayout).onClick {
            EventBus.getDefault().post(GuardSetEvent(true))
        }
        view.findViewById<RelativeLayout>(ViewIds.companyAddrLayout).onClick {
            EventBus.getDefault().post(GuardSetEvent(false))
        }
    }

    override fun bindView(wrapper: GuardAddrWrapper) {
        val bean = wrapper.bean
        bean?.run {
            // If the bean or an address is null, the text from the previous bind stays in place.
            home?.run {
                view.findViewById<TextView>(ViewIds.homeAddrText).text = this
            }
        }
        bean?.run {
            company?.run {
                view.findViewById<TextView>(ViewIds.companyAddrText).text = this
            }
        }
        // Collapse the header when it should not be shown
        view.run {
            layoutParams.height = if (wrapper.visible) ViewGroup.LayoutParams.WRAP_CONTENT else 0
            requestLayout()
        }

    }
}
