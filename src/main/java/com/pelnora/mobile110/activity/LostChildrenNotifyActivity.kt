/*
 * Declares a screen tagged with the activity_lost_children_notify layout, built on BindingActivity
 * with LostChildrenNotifyViewModel and its binding, and adds no code of its own.
 */
package com.pelnora.mobile110.activity

import com.common.activity.BindingActivity
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.databinding.ActivityLostChildrenNotifyBinding
import com.pelnora.mobile110.viewmodel.LostChildrenNotifyViewModel

@LayoutId(R.layout.activity_lost_children_notify)
class LostChildrenNotifyActivity :BindingActivity<LostChildrenNotifyViewModel,ActivityLostChildrenNotifyBinding>()
