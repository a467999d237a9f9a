/*
 * Licence management screen whose layout and view model come from BindingActivity. The action
 * button gets a LicenseManagerClick holding this activity, and openQueryPoint opens
 * QueryPointActivity through TActivity.start.
 */
package com.pelnora.mobile110.activity

import android.os.Bundle
import android.widget.ImageButton
import com.common.activity.BindingActivity
import com.common.activity.TActivity
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.databinding.ActivityLicenseManagerBinding
import com.pelnora.mobile110.viewmodel.LicenseManagerViewModel

@LayoutId(R.layout.activity_license_manager)
class LicenseManagerActivity : BindingActivity<LicenseManagerViewModel, ActivityLicenseManagerBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<ImageButton>(ViewIds.licenseManagerAction).setOnClickListener(LicenseManagerClick(this))
    }

    fun openQueryPoint() {
        TActivity.start(this, QueryPointActivity::class.java)
    }
}
