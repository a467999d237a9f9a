/*
 * Visa post screen. start delegates to VisaPostLauncher, and createViewModel passes the
 * VisaDetailBean extra "bean" with the activity into VisaPostViewModel. VisaAddrEvent posts on
 * EventBus are forwarded to the view model's onSelectAddr.
 */
package com.pelnora.mobile110.activity

import android.databinding.ViewDataBinding
import android.app.Activity
import com.common.activity.BindingActivity
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.entity.bean.VisaDetailBean
import com.pelnora.mobile110.entity.event.VisaAddrEvent
import com.pelnora.mobile110.viewmodel.VisaPostViewModel
import org.greenrobot.eventbus.Subscribe

@LayoutId(R.layout.activity_visa_post)
class VisaPostActivity : BindingActivity<VisaPostViewModel, ViewDataBinding>() {

    companion object {
        fun start(activity: Activity, data: VisaDetailBean) = VisaPostLauncher.startVisaPost(activity, data)
    }

    override fun createViewModel(): VisaPostViewModel {
        // Reads the detail under the "bean" key; it is null when the intent has no such extra.
        val visaDetailBean = intent.getParcelableExtra<VisaDetailBean>("bean")
        return VisaPostViewModel(this, visaDetailBean)
    }

    @Subscribe
    fun onSelectAddr(event: VisaAddrEvent){
        viewModel.onSelectAddr(event)
    }

}
