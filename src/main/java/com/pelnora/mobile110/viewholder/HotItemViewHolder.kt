/*
 * Shows a hot-list row with a one-based rank, the title, and a tag chosen by status.
 */
package com.pelnora.mobile110.viewholder

import android.view.View
import android.widget.TextView
import com.common.adapter.ViewHolderBase
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.bean.CommonItemBean
import org.jetbrains.anko.backgroundResource

@LayoutId(R.layout.viewholder_hot_item)
class HotItemViewHolder(itemView: View) : ViewHolderBase<CommonItemBean>(itemView) {

    override fun bindView(data: CommonItemBean) {
        // position starts at zero, so 1 is added. For example, the row at position 0 shows "1".
        itemView.findViewById<TextView>(ViewIds.hotIndex).setText((position + 1).toString())
        itemView.findViewById<TextView>(ViewIds.hotTitle).setText(data.title)
        // Status 1 gets the yellow background with the first tag text, and status 2 gets the red
        // background with the second.
        if (data.status == 1) {
            itemView.findViewById<TextView>(ViewIds.hotTag).backgroundResource = R.drawable.hot_item_bg_yellow
            itemView.findViewById<TextView>(ViewIds.hotTag).setText("新")
        } else if (data.status == 2) {
            itemView.findViewById<TextView>(ViewIds.hotTag).backgroundResource = R.drawable.hot_item_bg_red
            itemView.findViewById<TextView>(ViewIds.hotTag).setText("热")
        } else {
            itemView.findViewById<TextView>(ViewIds.hotTag).backgroundResource = 0
            itemView.findViewById<TextView>(ViewIds.hotTag).setText("")
        }
    }
}
