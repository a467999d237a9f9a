/*
 * Starts VisaPostActivity from the given activity, with the VisaDetailBean passed under the "bean"
 * extra key.
 */
package com.pelnora.mobile110.activity

import android.app.Activity
import android.content.Intent
import com.pelnora.mobile110.entity.bean.VisaDetailBean

object VisaPostLauncher {
    fun startVisaPost(activity: Activity, data: VisaDetailBean) {
        val intent = Intent(activity, VisaPostActivity::class.java)
        intent.putExtra("bean", data)
        activity.startActivity(intent)
    }
}
