/*
 * Drives the header buttons of the immigration screen. At construction it reads five icon entries
 * from IconsCache into enable flags, and the matching click handlers do nothing while their flag
 * is false. Order, form, guide and refund open their cached URL in WebActivity, while pay opens
 * PayScanActivity. Query and visa always respond: they post an ImmigrationEvent when no URL is
 * cached. refresh ignores its data, so the flags show the cache only as it was when the view model
 * was built.
 */
package com.pelnora.mobile110.viewmodel

import android.content.Context
import android.databinding.ObservableBoolean
import com.common.viewmodel.ViewHolderViewModel
import com.pelnora.mobile110.activity.PayScanActivity
import com.pelnora.mobile110.activity.WebActivity
import com.pelnora.mobile110.api.IconsCache
import com.pelnora.mobile110.entity.bean.VarUrlBean
import com.pelnora.mobile110.entity.event.ImmigrationEvent
import org.greenrobot.eventbus.EventBus
import org.jetbrains.anko.startActivity

class ImmigrationHeaderViewModel(context: Context) : ViewHolderViewModel<Any>(context) {
    override fun refresh(data: Any) {
    }

    val orderEnable = ObservableBoolean()
    val payEnable = ObservableBoolean()
    val formEnable = ObservableBoolean()
    val guideEnable = ObservableBoolean()
    val refundEnable = ObservableBoolean()
    init {
        // A missing cache entry skips the set call, which leaves that flag at its default of
        // false.
        var icon: VarUrlBean?
        icon = IconsCache.repository.getOrder()
        icon?.let { orderEnable.set(it.isShown) }
        icon = IconsCache.repository.getPay()
        icon?.let { payEnable.set(it.isShown) }
        icon = IconsCache.repository.getForm()
        icon?.let { formEnable.set(it.isShown) }
        icon = IconsCache.repository.getGuide()
        icon?.let { guideEnable.set(it.isShown) }
        icon = IconsCache.repository.getRefund()
        icon?.let { refundEnable.set(it.isShown) }
    }

    /**
     * Query and visa are not gated by a flag. Without a web page for them the hub opens its own
     * query or endorsement screen (ImmigrationEvent).
     */
    fun onClickQuery() {
        val info = IconsCache.repository.getQuery()
        if (info?.url == null) {
            EventBus.getDefault().post(ImmigrationEvent(ImmigrationEvent.INPUT))
            return
        }
        WebActivity.start(context, info.url)
    }

    fun onClickVisa() {
        val info = IconsCache.repository.getVisa()
        if (info?.url == null) {
            EventBus.getDefault().post(ImmigrationEvent(ImmigrationEvent.VISA))
            return
        }
        WebActivity.start(context, info.url)
    }

    fun onClickOrder() {
        if (orderEnable.get()) {
            // The URL is read again from the cache on each click, so it can differ from the entry
            // that set the flag, and it may be null.
            val info = IconsCache.repository.getOrder()
            WebActivity.start(context, info?.url)
        }
    }

    fun onClickPay() {
        if (payEnable.get()) {
            // Pay ignores the cached entry's URL and only uses its isShown flag.
            context.startActivity<PayScanActivity>()
        }
    }

    fun onClickForm() {
        if (formEnable.get()) {
            val info = IconsCache.repository.getForm()
            WebActivity.start(context, info?.url)
        }
    }

    fun onClickGuide() {
        if (guideEnable.get()) {
            val info = IconsCache.repository.getGuide()
            WebActivity.start(context, info?.url)
        }
    }

    fun onClickRefund() {
        if (refundEnable.get()) {
            val info = IconsCache.repository.getRefund()
            WebActivity.start(context, info?.url)
        }
    }
}
