/*
 * Visa result screen. start delegates to VisaResultLauncher, and createViewModel builds
 * VisaResultViewModel from the VisaResultBean extra "bean" and the cond string. onCreate posts
 * VisaFinishEvent, which makes VisaInputActivity finish. A sticky VisaCondEvent, delivered on the
 * main thread, stores its cond.
 */
package com.pelnora.mobile110.activity

import android.databinding.ViewDataBinding
import android.os.Bundle
import android.app.Activity
import com.common.activity.BindingActivity
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.entity.bean.VisaResultBean
import com.pelnora.mobile110.entity.event.VisaCondEvent
import com.pelnora.mobile110.entity.event.VisaFinishEvent
import com.pelnora.mobile110.viewmodel.VisaResultViewModel
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@LayoutId(R.layout.activity_visa_result)
class VisaResultActivity : BindingActivity<VisaResultViewModel, ViewDataBinding>(){

    companion object {
        fun start(activity: Activity, data: VisaResultBean?) = VisaResultLauncher.launch(activity, data)
    }

    override fun createViewModel(): VisaResultViewModel {
        val visaResultBean = intent.getParcelableExtra<VisaResultBean>("bean")
        // cond is passed as it stands when this runs, so it is null unless onPassCond has already
        // been called.
        return VisaResultViewModel(this, visaResultBean, cond)
    }

    private var cond: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any registered VisaInputActivity finishes on this event, so going back from the result
        // skips the input screen.
        EventBus.getDefault().post(VisaFinishEvent())
    }

    /**
     * Because the subscription is sticky, the last VisaCondEvent posted before registration is
     * still delivered when this instance registers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onPassCond(event: VisaCondEvent){
        cond = event.cond
    }
}
