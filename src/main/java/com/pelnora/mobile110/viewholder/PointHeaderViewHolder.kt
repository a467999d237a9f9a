/*
 * Binds the points header: it shows the total and today's earned points and wires five text
 * buttons, one opening PointRecordsActivity and four opening WebActivity. Listeners are set again
 * on every bind.
 */
package com.pelnora.mobile110.viewholder

import android.view.View
import android.widget.TextView
import com.common.adapter.ViewHolderBase
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.activity.PointRecordsActivity
import com.pelnora.mobile110.activity.WebActivity
import com.pelnora.mobile110.api.ApiUrls
import com.pelnora.mobile110.entity.bean.PointInfoBean
import org.jetbrains.anko.onClick
import org.jetbrains.anko.startActivity

@LayoutId(value = R.layout.viewholder_point_header)
class PointHeaderViewHolder(itemView: View) : ViewHolderBase<PointInfoBean>(itemView) {
    override fun bindView(data: PointInfoBean) {
        itemView.findViewById<TextView>(ViewIds.pointTotal).text = data.total_point.toString()
        // obtained_point becomes the format argument of point_daily_desc, so a value of 12 is
        // inserted as "12".
        itemView.findViewById<TextView>(ViewIds.pointDailyDesc).text = resources.getString(R.string.point_daily_desc, data.obtained_point.toString())

        itemView.findViewById<TextView>(ViewIds.pointRecords).onClick {
            context.startActivity<PointRecordsActivity>()
        }

        // Each of these four buttons opens a fixed ApiUrls entry that doesn't depend on the bound
        // data.
        itemView.findViewById<TextView>(ViewIds.pointLottery).onClick {
            WebActivity.start(context, ApiUrls.lotteryUrl)
        }
        itemView.findViewById<TextView>(ViewIds.pointExchangeFlow).onClick {
            WebActivity.start(context, ApiUrls.exchangeFlowUrl)
        }
        itemView.findViewById<TextView>(ViewIds.pointExchangeTel).onClick {
            WebActivity.start(context, ApiUrls.exchangeTelUrl)
        }
        itemView.findViewById<TextView>(ViewIds.pointExchangeTrue).onClick {
            WebActivity.start(context, ApiUrls.exchangeTrueUrl)
        }
    }
}
