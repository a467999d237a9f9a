/*
 * Opens the visa result screen from any activity, passing the given bean along.
 */
package com.pelnora.mobile110.activity

import android.app.Activity
import android.content.Intent
import com.pelnora.mobile110.entity.bean.VisaResultBean

// Helper to launch VisaResultActivity.
object VisaResultLauncher {
    fun launch(activity: Activity, data: VisaResultBean?) {
        val intent = Intent(activity, VisaResultActivity::class.java)
        // The bean goes under the key "bean", and a null bean is passed through as is.
        intent.putExtra("bean", data)
        activity.startActivity(intent)
    }
}
