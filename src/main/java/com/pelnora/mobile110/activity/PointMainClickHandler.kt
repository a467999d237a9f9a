/*
 * Opens the points rule page, ApiUrls.pointRuleUrl, in WebActivity on click; the clicked view is
 * not used.
 */
package com.pelnora.mobile110.activity

import android.view.View
import com.pelnora.mobile110.api.ApiUrls

class PointMainClickHandler(private val activity: PointMainActivity) : (View?) -> Unit {
    override fun invoke(view: View?) {
        openPointHelp(view)
    }

    fun openPointHelp(view: View?) {
        WebActivity.start(activity, ApiUrls.pointRuleUrl)
    }
}
