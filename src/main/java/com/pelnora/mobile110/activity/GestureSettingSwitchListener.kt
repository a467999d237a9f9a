/*
 * Reacts to the settings slide switch. Opening the switch starts GesturePwdActivity only when no
 * gesture password is stored, meaning it is null or empty. Closing the switch always starts it
 * with ges_deblocking set to true.
 */
package com.pelnora.mobile110.activity

import com.pelnora.mobile110.core.UserManager
import com.pelnora.mobile110.widget.SlideSwitch
import org.jetbrains.anko.startActivity

class GestureSettingSwitchListener(private val activity: GestureSettingActivity) : SlideSwitch.SlideListener {
    override fun open() {
        val pwd = UserManager.getGesPassword(activity)
        if (pwd == null || pwd.isNullOrEmpty()) {
            activity.startActivity<GesturePwdActivity>()
        }
    }

    override fun close() {
        activity.startActivity<GesturePwdActivity>("ges_deblocking" to true)
    }
}
