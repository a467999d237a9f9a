package com.pelnora.mobile110.viewholder

import android.view.View
import com.common.adapter.BindingViewHolder
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.databinding.ViewholderGuideLocHeaderBinding
import com.pelnora.mobile110.viewmodel.GuideHeaderViewModel

/**
 * All binding is inherited from BindingViewHolder; the header is given no data (its adapter's
 * header is null). The third type argument is Any, not Nothing, which would drop the generic
 * superclass the view model type is read from.
 */
@LayoutId(R.layout.viewholder_guide_loc_header)
class GovGuideHeaderViewHolder(itemView: View) : BindingViewHolder<GuideHeaderViewModel, ViewholderGuideLocHeaderBinding, Any>(itemView)
