/*
 * Coupon list footer that shows only its layout; every bind writes an error log line naming this
 * class, whatever the data.
 */
package com.pelnora.mobile110.viewholder

import android.view.View
import com.common.adapter.ViewHolderBase
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.util.AppLogger

@LayoutId(R.layout.viewholder_coupon_footer)
class CouponFooterViewHolder(itemView: View) : ViewHolderBase<Any>(itemView) {
    override fun bindView(data: Any) {
        AppLogger.logError("CouponFooterViewHolder")
    }

}
