package com.pelnora.mobile110.viewholder

import android.view.View
import com.common.adapter.BindingViewHolder
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.databinding.ViewholderGuideLocHeaderBinding
import com.pelnora.mobile110.viewmodel.GuideHeaderViewModel

/**
 * All binding is inherited from BindingViewHolder; Nothing as the third type argument means no
 * value of that type can exist.
 */
@LayoutId(R.layout.viewholder_guide_loc_header)
class GovGuideHeaderViewHolder(itemView: View) : BindingViewHolder<GuideHeaderViewModel, ViewholderGuideLocHeaderBinding, Nothing>(itemView)
