/*
 * Visa input screen bound to VisaInputViewModel and the layout named in @LayoutId. On creation it
 * shows WarningDialogFragment's second warning. It finishes when a VisaFinishEvent arrives over
 * EventBus.
 */
package com.pelnora.mobile110.activity

import android.os.Bundle
import com.common.activity.BindingActivity
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.databinding.ActivityVisaInputBinding
import com.pelnora.mobile110.entity.event.VisaFinishEvent
import com.pelnora.mobile110.fragment.WarningDialogFragment
import com.pelnora.mobile110.viewmodel.VisaInputViewModel
import org.greenrobot.eventbus.Subscribe

@LayoutId(R.layout.activity_visa_input)
class VisaInputActivity : BindingActivity<VisaInputViewModel, ActivityVisaInputBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WarningDialogFragment.showSecondWarning(this)
    }

    /**
     * VisaResultActivity posts VisaFinishEvent in its onCreate, so this screen closes once the
     * result screen opens. The event is received only while this instance is registered with
     * EventBus.
     */
    @Subscribe
    fun onFinish(event: VisaFinishEvent){
        finish()
    }
}
