/*
 * Shows a licence's point details; its layout and view model come from BindingActivity. Both
 * static entry points launch through LicensePointDetailNavigator, and the action button gets a
 * LicensePointBackClick holding this activity. openLicenseManager moves on to
 * LicenseManagerActivity, and a LicenseFreshEvent makes the view model reload using the event's
 * qid.
 */
package com.pelnora.mobile110.activity

import com.pelnora.mobile110.entity.bean.LicenseDetailBean
import android.content.Context
import android.os.Bundle
import android.widget.ImageButton
import com.common.activity.BindingActivity
import com.common.activity.TActivity
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.databinding.ActivityLicenseDetailBinding
import com.pelnora.mobile110.entity.event.LicenseFreshEvent
import com.pelnora.mobile110.viewmodel.LicensePointDetailViewModel
import org.greenrobot.eventbus.Subscribe

@LayoutId(R.layout.activity_license_detail)
class LicensePointDetailActivity : BindingActivity<LicensePointDetailViewModel, ActivityLicenseDetailBinding>() {
    /**
     * Its entry points: by licence id, or with the licence detail at hand.
     */
    companion object {
        @JvmStatic
        fun start(context: Context, qid: String) {
            LicensePointDetailNavigator.startDetailById(context, qid)
        }

        @JvmStatic
        fun openLicensePoints(context: Context, bean: LicenseDetailBean) {
            LicensePointDetailNavigator.startDetail(context, bean)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<ImageButton>(ViewIds.licenseDetailAction).setOnClickListener(LicensePointBackClick(this))
    }

    fun openLicenseManager() {
        TActivity.start(this, LicenseManagerActivity::class.java)
    }

    @Subscribe
    fun onFresh(event: LicenseFreshEvent) {
        viewModel.requestByQid(event.qid)
    }
}
