/*
 * Once the Lua script is ready, runs onClickBind again on the view model reached through its
 * parent objects.
 */
package com.pelnora.mobile110.viewmodel

import com.pelnora.util.LuaReadyCallback

class WZCXOnClickBindTask(private val parent: WZCXBindClickSubscriber) : LuaReadyCallback {
    override fun onReady() {
        parent.parent.viewModel.onClickBind()
    }
}
