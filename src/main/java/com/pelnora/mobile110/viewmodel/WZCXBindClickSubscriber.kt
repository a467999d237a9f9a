/*
 * Runs after the one-second delay that follows a sign error. It waits for LuaScriptManager to sync
 * its script, then starts the bind click again through WZCXOnClickBindTask.
 */
package com.pelnora.mobile110.viewmodel

import com.pelnora.rx.RxSubscriber
import com.pelnora.util.LuaScriptManager

class WZCXBindClickSubscriber(val parent: WZCXSidCallback) : RxSubscriber<Any>() {
    override fun onNext(t: Any?) {
        retrySidRequest(t as String?)
    }

    fun retrySidRequest(s: String?) {
        LuaScriptManager.syncLuaScript(WZCXOnClickBindTask(this))
    }
}
