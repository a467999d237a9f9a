/*
 * Shows the progress of an immigration application described by an ImmigrationProgressBean. start
 * hands the launch to ImmigrationProgressNavigator, and createViewModel reads the bean back from
 * the intent extra "bean". The navigator must therefore store the bean under that exact key.
 */
package com.pelnora.mobile110.activity

import android.app.Activity
import com.common.activity.BindingActivity
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.databinding.ActivityImmigrationProcessBinding
import com.pelnora.mobile110.entity.bean.ImmigrationProgressBean
import com.pelnora.mobile110.viewmodel.ImmigrationProcessViewModel

@LayoutId(R.layout.activity_immigration_process)
class ImmigrationProgressActivity : BindingActivity<ImmigrationProcessViewModel, ActivityImmigrationProcessBinding>() {
    companion object {
        fun start(activity: Activity, data: ImmigrationProgressBean) = ImmigrationProgressNavigator.startProgress(activity, data)
    }

    /**
     * Overridden because this view model needs the bean and the activity at construction time.
     */
    override fun createViewModel(): ImmigrationProcessViewModel {
        val bean = intent.getParcelableExtra<ImmigrationProgressBean>("bean")
        return ImmigrationProcessViewModel(this, bean)
    }
}
