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
     * The recommend list must be empty or hold at least three entries, since indices 0 to 2 are
     * read.
     */
    override fun bindView(data: DiscoverCommonBean) {
        val list = data.recommend
        if (list.size > 0) {
            itemView.findViewById<LinearLayout>(ViewIds.recommendLayout).visibility = View.VISIBLE
            itemView.findViewById<TextView>(ViewIds.firstRecommendText).text = list[0].title
            itemView.findViewById<TextView>(ViewIds.secondRecommendText).text = list[1].title
            itemView.findViewById<TextView>(ViewIds.thirdRecommendText).text = list[2].title
        } else {
            // An empty list hides the whole recommend row.
            itemView.findViewById<LinearLayout>(ViewIds.recommendLayout).visibility = View.GONE
        }

        // Listeners are set again on every bind and capture this bind's list, so a click opens the
        // current item's URL.
        itemView.findViewById<TextView>(ViewIds.firstRecommendText).onClick {
            WebUrlRouter.handleUrl(activity, list[0].visit_url)
        }

        itemView.findViewById<TextView>(ViewIds.secondRecommendText).onClick {
            WebUrlRouter.handleUrl(activity, list[1].visit_url)
        }

        itemView.findViewById<TextView>(ViewIds.thirdRecommendText).onClick {
            WebUrlRouter.handleUrl(activity, list[2].visit_url)
        }

        // The whole bean goes to HotSearchActivity under the "itemdata" extra key.
        itemView.findViewById<TextView>(ViewIds.hotSearchText).onClick {
            context.startActivity<HotSearchActivity>("itemdata" to data)
        }

    }

}
