/*
 * Shows one material name from a GuideDetailBean in a list row. Each row has a divider below it
 * except the last row, so the list ends without a trailing line.
 */
package com.pelnora.mobile110.viewholder

import android.view.View
import android.widget.TextView
import com.common.adapter.ViewHolderBase
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.bean.GuideDetailBean

@LayoutId(R.layout.viewholder_guide_link_item)
class GuideLinkItemViewHolder(itemView: View) : ViewHolderBase<GuideDetailBean.Material>(itemView) {

    override fun bindView(data: GuideDetailBean.Material) {
        // The text comes from the meterial field unchanged, so a null value shows an empty view.
        itemView.findViewById<TextView>(ViewIds.linkMaterial).setText(data.meterial)
        // no divider below the last item
        itemView.findViewById<View>(ViewIds.divider).setVisibility(
                when (last) {
                    true -> View.GONE
                    false -> View.VISIBLE
                })
    }
}
