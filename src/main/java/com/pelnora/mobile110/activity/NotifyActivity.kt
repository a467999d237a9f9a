/*
 * Shows the notification screen, with its layout taken from the LayoutId annotation and its view
 * model and binding types given to BindingActivity; the back button only closes the activity.
 */
package com.pelnora.mobile110.activity

import android.os.Bundle
import com.common.activity.BindingActivity
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.databinding.ActivityNotifyBinding
import com.pelnora.mobile110.viewmodel.NotifyViewModel

@LayoutId(value = R.layout.activity_notify)
class NotifyActivity : BindingActivity<NotifyViewModel, ActivityNotifyBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.btnBack.setOnClickListener { finish() }
    }
}
