/*
 * Handles the reply to a coupon exchange request. If the reply carries no error, it posts a
 * CouponAddEvent on the default EventBus, closes the owning fragment's page and shows a success
 * toast.
 */
package com.pelnora.mobile110.viewmodel

import com.common.callback.ResultCallback
import com.pelnora.mobile110.entity.bean.common.LWBean
import com.pelnora.mobile110.entity.event.CouponAddEvent
import com.pelnora.util.ToastManager
import org.greenrobot.eventbus.EventBus

class CouponAddCallback(private val viewModel: CouponAddViewModel) : ResultCallback<LWBean<Any>> {
    override fun onSuccess(o1: LWBean<Any>) {
        @Suppress("UNCHECKED_CAST")
        handleExchangeResult(o1 as LWBean<Any>)
    }

    fun handleExchangeResult(lwBean: LWBean<Any>) {
        // If errorToast() returns true, handling stops here and the page stays open.
        if (!lwBean.errorToast()) {
            EventBus.getDefault().post(CouponAddEvent())
            viewModel.fragment.dismissPage()
            ToastManager.getInstance().showToast("兑换成功")
        }
    }
}
