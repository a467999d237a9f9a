/*
 * Opens CouponInvalidListActivity from CouponValidListActivity with Anko's startActivity, after
 * logging an error-level "onSuccess" message; the clicked view is not used.
 */
package com.pelnora.mobile110.activity

import android.view.View
import com.pelnora.util.AppLogger
import org.jetbrains.anko.startActivity

class CouponValidNavigateListener(private val activity: CouponValidListActivity):(View?)->Unit {
    override fun invoke(it: View?) {
        openInvalidList(it)
    }

    private fun openInvalidList(it: View?) {
        AppLogger.logError("onSuccess")
        activity.startActivity<CouponInvalidListActivity>()
    }
}
