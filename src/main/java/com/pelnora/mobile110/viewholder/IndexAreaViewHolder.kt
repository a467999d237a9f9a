/*
 * Shows an AreaItem's name in an index list, green when it is selected and gray otherwise, with no
 * divider above the first row.
 */
package com.pelnora.mobile110.viewholder

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView
import com.common.adapter.AreaItem
import com.common.adapter.ViewHolderBase
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds

@LayoutId(R.layout.viewholder_index_area)
class IndexAreaViewHolder(itemView: View) : ViewHolderBase<AreaItem>(itemView) {

    internal var gray3: Int = 0
    internal var green: Int = 0
    /**
     * Both colors are resolved once per holder, so each bind only picks between two stored ints.
     */
    init {
        gray3 = ContextCompat.getColor(context, R.color.gray3)
        green = ContextCompat.getColor(context, R.color.green)
    }

    override fun bindView(data: AreaItem) {
        itemView.findViewById<TextView>(ViewIds.areaName).setText(data.text)
        // The color is reset from selected on every bind, so a recycled row does not keep a stale
        // highlight.
        itemView.findViewById<TextView>(ViewIds.areaName).setTextColor(when (data.selected) {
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
