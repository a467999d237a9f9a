/*
 * Function-type click handler that starts GesturePwdActivity with no extras on any tap, whichever
 * view was tapped.
 */
package com.pelnora.mobile110.activity

import android.view.View
import org.jetbrains.anko.startActivity

class GestureSettingPwdAction(private val activity: GestureSettingActivity) : (View?) -> Unit{
    override fun invoke(view: View?) {
        this.openGesturePwd(view)
    }

    fun openGesturePwd(view: View?) = activity.startActivity<GesturePwdActivity>()
}
