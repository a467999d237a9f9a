/*
 * Discovery feed row built on one large cover: it loads the first cover image, sets the title and
 * visit count, shows the ad label only when isAd() is true, and hides the extra icon and text for
 * every item. It uses the viewholder_discovery_video layout.
 */
package com.pelnora.mobile110.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.common.adapter.ViewHolderBase
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.bean.DiscoverBigPicBean
import com.pelnora.util.ViewUtils
import com.pelnora.util.ImageUtils

@LayoutId(R.layout.viewholder_discovery_video)
class DiscoveryBigPicViewHolder(itemView: View) :
        ViewHolderBase<DiscoverBigPicBean>(itemView) {

    override fun bindView(data: DiscoverBigPicBean) {
        // Resetting the cover before loading keeps a recycled row from showing the previous item's
        // picture. The bind reads cover[0], so each bean needs at least one cover entry.
        ViewUtils.resetImage(itemView.findViewById(ViewIds.discoveryCover) as ImageView)
        ImageUtils.displayImage(data.cover[0], itemView.findViewById(ViewIds.discoveryCover) as ImageView)
        (itemView.findViewById(ViewIds.discoveryTitle) as TextView).text = data.title
        (itemView.findViewById(ViewIds.discoveryVisitCount) as TextView).text = data.visit_count
        ViewUtils.setVisible(itemView.findViewById(ViewIds.discoveryAdLabel) as TextView, data.isAd())
        // The extra icon and text are set hidden on every bind, so no state from a previous bind
        // can show them.
        ViewUtils.setVisible(itemView.findViewById(ViewIds.discoveryExtraIcon) as ImageView, false)
        ViewUtils.setVisible(itemView.findViewById(ViewIds.discoveryExtraText) as TextView, false)
    }
}
