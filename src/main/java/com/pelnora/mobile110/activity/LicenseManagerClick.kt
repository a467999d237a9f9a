/*
 * Click handler that calls openQueryPoint on the license manager screen; the clicked view is
 * ignored.
 */
package com.pelnora.mobile110.activity

import android.view.View

internal class LicenseManagerClick(private val activity: LicenseManagerActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.openQueryPoint()
    }
}
