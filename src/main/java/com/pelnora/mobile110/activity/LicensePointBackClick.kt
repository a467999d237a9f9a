/*
 * Click handler on the point detail screen that calls openLicenseManager on that activity.
 */
package com.pelnora.mobile110.activity

import android.view.View

internal class LicensePointBackClick(private val activity: LicensePointDetailActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.openLicenseManager()
    }
}
