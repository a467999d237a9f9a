/*
 * Shows a GuideMoreViewModel2 in a single text view, green when it is selected and gray otherwise.
 * Both colors are resolved once in init.
 */
package com.pelnora.mobile110.viewholder

import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.TextView
import com.common.adapter.ViewHolderBase
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.viewmodel.GuideMoreViewModel2

@LayoutId(R.layout.viewholder_guide_more)
class GuideMoreViewHolder(itemView: View) : ViewHolderBase<GuideMoreViewModel2>(itemView) {

    internal var gray3: Int = 0
    internal var green: Int = 0

    init {
        gray3 = ContextCompat.getColor(context, R.color.gray3)
        green = ContextCompat.getColor(context, R.color.green)
    }

    override fun bindView(data: GuideMoreViewModel2) {
        itemView.findViewById<TextView>(ViewIds.moreText).setText(data.text)
        // The color is set on every bind from isSelected, so rows scrolled back into view show the
        // current selection.
        itemView.findViewById<TextView>(ViewIds.moreText).setTextColor(when(data.isSelected) {
            true -> green
            false -> gray3
        })
    }
}
