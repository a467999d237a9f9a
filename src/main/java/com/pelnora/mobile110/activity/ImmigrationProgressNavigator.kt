/*
 * Opens ImmigrationProgressActivity from an activity, passing the progress bean as the extra named
 * bean, which must be storable in an Intent.
 */
package com.pelnora.mobile110.activity

import android.app.Activity
import android.content.Intent
import com.pelnora.mobile110.entity.bean.ImmigrationProgressBean

/**
 * 出入境进度跳转器
 */
object ImmigrationProgressNavigator {

    fun startProgress(activity: Activity, data: ImmigrationProgressBean) {
        val intent = Intent(activity, ImmigrationProgressActivity::class.java)
        intent.putExtra("bean", data)
        activity.startActivity(intent)
    }
}
