/*
 * Binds one service-module row: the module name goes into a text view, and the module's icon_data
 * is passed to the IconLayout together with the holder's activity and a false flag.
 */
package com.pelnora.mobile110.viewholder

import android.view.View
import android.widget.TextView
import com.common.adapter.ViewHolderBase
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.bean.IconsInfoBean.IconEx
import com.pelnora.mobile110.widget.IconLayout

@LayoutId(value=R.layout.viewholder_more_service_item)
class MoreServiceItemViewHolder(itemView: View) : ViewHolderBase<IconEx>(itemView) {

    override fun bindView(data: IconEx) {
        itemView.findViewById<TextView>(ViewIds.moduleName).text = data.module_name

        val layout = itemView.findViewById<IconLayout>(ViewIds.moduleIcons)
        layout.setIconsInfo(activity, data.icon_data, false)
    }
}
