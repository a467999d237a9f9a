/*
 * Binds a discovery entry that has three covers. ViewUtils.resetImage runs on all three image
 * views before any image is loaded. Each view is then filled from the matching cover index. The
 * title, visit count and ad tag are set the same way as in the single-cover row.
 */
package com.pelnora.mobile110.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.common.adapter.ViewHolderBase
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.bean.DiscoverThreePicBean
import com.pelnora.util.ViewUtils
import com.pelnora.util.ImageUtils

@LayoutId(R.layout.viewholder_discovery_threepic)
class DiscoveryThreePicViewHolder(itemView: View) : ViewHolderBase<DiscoverThreePicBean>(itemView) {
    override fun bindView(data: DiscoverThreePicBean) {
        ViewUtils.resetImage(itemView.findViewById<ImageView>(ViewIds.firstCoverImage))
        ViewUtils.resetImage(itemView.findViewById<ImageView>(ViewIds.secondCoverImage))
        ViewUtils.resetImage(itemView.findViewById<ImageView>(ViewIds.thirdCoverImage))
        // Needs at least three cover entries, because cover[0] to cover[2] are indexed directly. A
        // shorter list throws before the title and counts are set.
        ImageUtils.displayImage(data.cover[0], itemView.findViewById<ImageView>(ViewIds.firstCoverImage))
        ImageUtils.displayImage(data.cover[1], itemView.findViewById<ImageView>(ViewIds.secondCoverImage))
        ImageUtils.displayImage(data.cover[2], itemView.findViewById<ImageView>(ViewIds.thirdCoverImage))
        itemView.findViewById<TextView>(ViewIds.titleText).text = data.title
        itemView.findViewById<TextView>(ViewIds.visitCountText).text = data.visit_count
        ViewUtils.setVisible(itemView.findViewById<TextView>(ViewIds.adTagText), data.isAd)
    }

}
