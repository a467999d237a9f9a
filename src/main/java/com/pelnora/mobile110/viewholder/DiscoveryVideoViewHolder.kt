/*
 * Binds a video discovery entry the same way as the single-cover row: the cover is reset and then
 * loaded from cover[0], and the title, count and ad tag come from the bean. It also shows
 * data.video_duration in the duration label.
 */
package com.pelnora.mobile110.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.common.adapter.ViewHolderBase
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.bean.DiscoverVideoBean
import com.pelnora.util.ViewUtils
import com.pelnora.util.ImageUtils

@LayoutId(R.layout.viewholder_discovery_video)
class DiscoveryVideoViewHolder(itemView: View) : ViewHolderBase<DiscoverVideoBean>(itemView) {

    override fun bindView(data: DiscoverVideoBean) {
        ViewUtils.resetImage(itemView.findViewById<ImageView>(ViewIds.coverImage))
        // Requires a non-empty cover, because the first entry is read without a size check.
        ImageUtils.displayImage(data.cover[0], itemView.findViewById<ImageView>(ViewIds.coverImage))
        itemView.findViewById<TextView>(ViewIds.titleText).text = data.title
        itemView.findViewById<TextView>(ViewIds.visitCountText).text = data.visit_count
        ViewUtils.setVisible(itemView.findViewById<TextView>(ViewIds.adTagText), data.isAd)
        itemView.findViewById<TextView>(ViewIds.durationText).text = data.video_duration
    }

}
