/*
 * Shows a GuideDepartmentItem as a department name, green when it is selected and gray otherwise,
 * with no divider above the first row. The two colors are resolved once per holder in init and
 * reused on every bind, so bindView does no resource lookups.
 */
package com.pelnora.mobile110.viewholder

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView
import com.common.adapter.ViewHolderBase
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.viewmodel.GuideDepartmentItem

@LayoutId(R.layout.viewholder_guide_department)
class GuideDepartmentViewHolder(itemView: View) : ViewHolderBase<GuideDepartmentItem>(itemView) {

    internal var gray3: Int = 0
    internal var green: Int = 0

    internal var department: TextView? = null

    /**
     * Colors are read through context here, so context must already be usable while the holder is
     * being constructed.
     */
    init {
        gray3 = ContextCompat.getColor(context, R.color.gray3)
        green = ContextCompat.getColor(context, R.color.green)
    }

    override fun bindView(data: GuideDepartmentItem) {
        itemView.findViewById<TextView>(ViewIds.department).setText(data.department)
        // The color follows isSelected on every bind, so a recycled row never keeps the color of
        // the item it showed before.
        itemView.findViewById<TextView>(ViewIds.department).setTextColor(when (data.isSelected) {
            true -> green
            false -> gray3
        })
        // no divider above the first item
        itemView.findViewById<View>(ViewIds.divider).setVisibility(when (first) {
            true -> View.GONE
            false -> View.VISIBLE
        })
    }
}
