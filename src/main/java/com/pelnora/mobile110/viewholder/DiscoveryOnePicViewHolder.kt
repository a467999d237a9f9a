/*
 * Binds a discovery entry that has a single cover into its row. ViewUtils.resetImage runs on the
 * cover view before ImageUtils.displayImage loads the first cover entry. The title, visit count
 * and ad-tag visibility are then copied straight from the bean.
 */
package com.pelnora.mobile110.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.common.adapter.ViewHolderBase
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.bean.DiscoverOnePicBean
import com.pelnora.util.ViewUtils
import com.pelnora.util.ImageUtils

@LayoutId(R.layout.viewholder_discovery_onepic)
class DiscoveryOnePicViewHolder(itemView: View) : ViewHolderBase<DiscoverOnePicBean>(itemView){
    override fun bindView(data: DiscoverOnePicBean) {
        ViewUtils.resetImage(itemView.findViewById<ImageView>(ViewIds.coverImage))
        // Needs cover to hold at least one entry, because cover[0] is read with no size check.
        ImageUtils.displayImage(data.cover[0], itemView.findViewById<ImageView>(ViewIds.coverImage))
        itemView.findViewById<TextView>(ViewIds.titleText).text = data.title
        itemView.findViewById<TextView>(ViewIds.visitCountText).text = data.visit_count
        ViewUtils.setVisible(itemView.findViewById<TextView>(ViewIds.adTagText), data.isAd)
    }

}
