/*
 * Row for a valid coupon: it fills only the time line with the coupon_time string formatted with
 * couponExpireDayEndStr, and unlike the invalid row it shows no status badge.
 */
package com.pelnora.mobile110.viewholder

import android.view.View
import android.widget.TextView
import com.common.adapter.ViewHolderBase
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.bean.common.CouponBean

@LayoutId(R.layout.viewholder_coupon_valid)
class CouponValidViewHolder(itemView: View) : ViewHolderBase<CouponBean>(itemView) {

    override fun bindView(data: CouponBean) {
        val couponTime = itemView.findViewById(ViewIds.couponTime) as TextView
        couponTime.text = context.getString(R.string.coupon_time, data.couponExpireDayEndStr)
    }

}
