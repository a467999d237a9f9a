/*
 * Shows one GuideQueryBean result as its serviceName and organization in two text views. Both
 * views are found again on every bind instead of being cached.
 */
package com.pelnora.mobile110.viewholder

import android.view.View
import android.widget.TextView
import com.common.adapter.ViewHolderBase
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.bean.GuideQueryBean

@LayoutId(R.layout.viewholder_guide_query_result)
class GuideResultViewHolder(itemView: View) : ViewHolderBase<GuideQueryBean>(itemView) {

    override fun bindView(data: GuideQueryBean) {
        itemView.findViewById<TextView>(ViewIds.serviceName).setText(data.serviceName)
        itemView.findViewById<TextView>(ViewIds.organization).setText(data.organization)
    }
}
