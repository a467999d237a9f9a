/*
 * Fills the discovery recommend block with the titles of up to three entries from data.recommend,
 * and gives each title and the hot-search label a click action. A tap on an entry passes that
 * entry's visit_url to WebUrlRouter.handleUrl. A tap on the hot-search label opens
 * HotSearchActivity and passes the whole bean under the "itemdata" key.
 */
package com.pelnora.mobile110.viewholder

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.common.adapter.ViewHolderBase
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.activity.HotSearchActivity
import com.pelnora.mobile110.icons.WebUrlRouter
import com.pelnora.mobile110.entity.bean.DiscoverCommonBean
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

@LayoutId(R.layout.viewholder_discovery_recommend)
class DiscoveryRecommendViewHolder(itemView: View) : ViewHolderBase<DiscoverCommonBean>(itemView){

    /**
     * Shows up to three entries; a row with no entry of its own stays empty and opens nothing.
     */
    override fun bindView(data: DiscoverCommonBean) {
        val list = data.recommend
        if (list.size > 0) {
            itemView.findViewById<LinearLayout>(ViewIds.recommendLayout).visibility = View.VISIBLE
            itemView.findViewById<TextView>(ViewIds.firstRecommendText).text = list[0].title
            // Past the end of the list, getOrNull returns null. With a single entry, the second
            // and third texts are therefore set to null, so a recycled holder does not keep its
            // earlier titles.
            itemView.findViewById<TextView>(ViewIds.secondRecommendText).text = list.getOrNull(1)?.title
            itemView.findViewById<TextView>(ViewIds.thirdRecommendText).text = list.getOrNull(2)?.title
        } else {
            itemView.findViewById<LinearLayout>(ViewIds.recommendLayout).visibility = View.GONE
        }

        // Listeners are attached again on every bind. Here list[0] is read without a check. With
        // an empty list the whole layout is GONE, so this row is not on screen to be tapped.
        itemView.findViewById<TextView>(ViewIds.firstRecommendText).onClick {
            WebUrlRouter.handleUrl(activity, list[0].visit_url)
        }

        itemView.findViewById<TextView>(ViewIds.secondRecommendText).onClick {
            list.getOrNull(1)?.let { WebUrlRouter.handleUrl(activity, it.visit_url) }
        }

        itemView.findViewById<TextView>(ViewIds.thirdRecommendText).onClick {
            list.getOrNull(2)?.let { WebUrlRouter.handleUrl(activity, it.visit_url) }
        }

        itemView.findViewById<TextView>(ViewIds.hotSearchText).onClick {
            context.startActivity<HotSearchActivity>("itemdata" to data)
        }

    }

}
