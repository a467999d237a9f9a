/*
 * Copies the user-lock and appeal flags of a CarStatusBean into WZCXAddViewModel, setting the
 * observable locked field and the plain flags together, then turns enable off.
 */
package com.pelnora.mobile110.viewmodel

import com.common.callback.ResultCallback
import com.pelnora.mobile110.entity.bean.CarStatusBean

class WZCXCarStatusCallback(private val viewModel: WZCXAddViewModel) : ResultCallback<Any> {
    override fun onSuccess(o: Any?) {
        handleCarStatus(o as CarStatusBean)
    }

    fun handleCarStatus(bean: CarStatusBean) {
        viewModel.locked.set(bean.isUserLock)
        viewModel.appealed = bean.isAppealed
        viewModel.userLocked = bean.isUserLock
        viewModel.enable.set(false)
    }
}
