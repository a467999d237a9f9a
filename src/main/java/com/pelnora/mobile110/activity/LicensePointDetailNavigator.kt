/*
 * Opens LicensePointDetailActivity with either a full LicenseDetailBean or only an id, clearing
 * activities above an existing instance. Only the id variant adds FLAG_ACTIVITY_NEW_TASK for
 * contexts that are not activities.
 */
package com.pelnora.mobile110.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.pelnora.mobile110.entity.bean.LicenseDetailBean

object LicensePointDetailNavigator {

    fun startDetail(context: Context, bean: LicenseDetailBean) {
        val intent = Intent(context, LicensePointDetailActivity::class.java)
        // Assigning flags replaces any earlier ones; CLEAR_TOP removes activities stacked above an
        // existing detail screen in the task.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("license_detail_bean", bean)
        context.startActivity(intent)
    }

    fun startDetailById(context: Context, qid: String) {
        val intent = Intent(context, LicensePointDetailActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("id", qid)
        // a violation-points message opens it from outside any screen
        if (context !is Activity) {
            // Android requires NEW_TASK when a context that is not an activity starts an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        context.startActivity(intent)
    }

}
