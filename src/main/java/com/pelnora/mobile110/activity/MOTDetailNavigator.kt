/*
 * Starts MOTDetailActivity with the chosen MOTAddrsBean under the extra key mot_detail. Unlike
 * LicensePointDetailNavigator, it adds no NEW_TASK flag.
 */
package com.pelnora.mobile110.activity

import android.content.Context
import android.content.Intent
import com.pelnora.mobile110.entity.bean.MOTAddrsBean

object MOTDetailNavigator {

    fun startMOTDetail(context: Context, detail: MOTAddrsBean) {
        val intent = Intent(context, MOTDetailActivity::class.java)
        intent.putExtra("mot_detail", detail)
        context.startActivity(intent)
    }
}
