/*
 * Shows the user binding screen through BindingActivity, and each BindEvent received makes its
 * view model run its request again.
 */
package com.pelnora.mobile110.activity

import com.common.activity.BindingActivity
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.databinding.ActivityUserBindBinding
import com.pelnora.mobile110.entity.event.BindEvent
import com.pelnora.mobile110.viewmodel.UserBindViewModel
import org.greenrobot.eventbus.Subscribe

@LayoutId(value = R.layout.activity_user_bind)
class UserBindActivity : BindingActivity<UserBindViewModel, ActivityUserBindBinding>() {

    @Subscribe
    fun onBindEvent(event: BindEvent) {
        viewModel.request()
    }
}
