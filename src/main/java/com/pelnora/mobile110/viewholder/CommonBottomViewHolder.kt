/*
 * Footer row that only inflates viewholder_common_bottom and binds no data of its own.
 */
package com.pelnora.mobile110.viewholder

import android.view.View
import com.common.adapter.ViewHolderBase
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R

@LayoutId(R.layout.viewholder_common_bottom)
class CommonBottomViewHolder(itemView: View) : ViewHolderBase<Any>(itemView) {

}
