/*
 * Declares a screen tagged with the activity_lost_children_my_carmera layout, built on
 * BindingActivity with LostChildrenMyCarmeraViewModel and its binding, and adds no code of its
 * own.
 */
package com.pelnora.mobile110.activity

import com.common.activity.BindingActivity
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.databinding.ActivityLostChildrenMyCarmeraBinding
import com.pelnora.mobile110.viewmodel.LostChildrenMyCarmeraViewModel

@LayoutId(R.layout.activity_lost_children_my_carmera)
class LostChildrenMyCarmeraActivity :BindingActivity<LostChildrenMyCarmeraViewModel,ActivityLostChildrenMyCarmeraBinding>()
