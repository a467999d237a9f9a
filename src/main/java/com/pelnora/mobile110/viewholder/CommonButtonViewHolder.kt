/*
 * Row that shows a DiscoverBaseBean as a single button: its text is the item's title, and a tap
 * passes the item's visit_url to WebUrlRouter.
 */
package com.pelnora.mobile110.viewholder

import android.view.View
import android.widget.TextView
import com.common.adapter.ViewHolderBase
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.bean.DiscoverBaseBean
import com.pelnora.mobile110.icons.WebUrlRouter
import org.jetbrains.anko.onClick

@LayoutId(R.layout.viewholder_common_button)
class CommonButtonViewHolder(itemView: View) : ViewHolderBase<DiscoverBaseBean>(itemView) {

    override fun bindView(data: DiscoverBaseBean) {
        (itemView.findViewById(ViewIds.commonButton) as TextView).text = data.title
        (itemView.findViewById(ViewIds.commonButton) as TextView).onClick {
            // data is captured on each bind, so a recycled row routes to the url of the item it
            // now shows.
            WebUrlRouter.handleUrl(activity, data.visit_url)
        }
    }
}
