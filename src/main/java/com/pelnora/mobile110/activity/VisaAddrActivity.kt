/*
 * Shows the address screen with a sender flag, name, phone and two address lines taken from intent
 * extras. start hands its arguments to VisaAddrLauncher, and createViewModel gives BindingActivity
 * a view model built from the launching intent.
 */
package com.pelnora.mobile110.activity

import android.databinding.ViewDataBinding
import android.content.Context
import com.common.activity.BindingActivity
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.viewmodel.VisaAddrViewModel

@LayoutId(value = R.layout.activity_visa_addr)
class VisaAddrActivity : BindingActivity<VisaAddrViewModel, ViewDataBinding>() {

    companion object {
        fun start(context: Context, sender: Boolean, name: String?, phone: String?, addr: String?, addr2: String?) =
                VisaAddrLauncher.startVisaAddr(context, sender, name, phone, addr, addr2)
    }

    fun buildViewModel(): VisaAddrViewModel {
        // Missing extras give false for the sender flag and null for the strings; the key
        // "vsia_sender" must match the one the launcher writes.
        val isSender = intent.getBooleanExtra("vsia_sender", false)
        val name = intent.getStringExtra("name")
        val phone = intent.getStringExtra("phone")
        val addr = intent.getStringExtra("addr")
        val addr2 = intent.getStringExtra("addr2")
        return VisaAddrViewModel(this, isSender, name, phone, addr, addr2)
    }

    override fun createViewModel(): VisaAddrViewModel {
        return buildViewModel()
    }

}
