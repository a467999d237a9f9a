/*
 * Row for a coupon shown with a status badge: the time line is the coupon_time string filled with
 * couponExpireDayEndStr, and the badge is picked from couponStatus.
 */
package com.pelnora.mobile110.viewholder

import android.graphics.drawable.Drawable
import android.support.v4.content.ContextCompat
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.common.adapter.ViewHolderBase
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.bean.common.CouponBean

@LayoutId(R.layout.viewholder_coupon_invalid)
class CouponInvalidViewHolder(itemView: View) : ViewHolderBase<CouponBean>(itemView) {

    /**
     * Both badge drawables are loaded once per holder and reused on every bind.
     */
    val drawableOverdue: Drawable = ContextCompat.getDrawable(context, R.drawable.coupon_icon_overdue)
    val drawableUsed: Drawable = ContextCompat.getDrawable(context, R.drawable.coupon_icon_used)

    override fun bindView(data: CouponBean) {
        val couponTime = itemView.findViewById(ViewIds.couponTime) as TextView
        couponTime.text = context.getString(R.string.coupon_time, data.couponExpireDayEndStr)

        val iconCoupon = itemView.findViewById(ViewIds.couponStatusIcon) as ImageView
        // The badge is cleared first so a recycled row keeps no earlier badge. Status 2 shows the
        // used icon, 3 shows the overdue icon, and any other value leaves it empty.
        iconCoupon.setImageDrawable(null)
        when (data.couponStatus) {
            2 -> iconCoupon.setImageDrawable(drawableUsed)
            3 -> iconCoupon.setImageDrawable(drawableOverdue)
        }
    }

}
