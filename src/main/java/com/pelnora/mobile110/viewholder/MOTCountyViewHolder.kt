/*
 * Binds one county row of the county-selection list by copying the bean's county name into the
 * countyName text view; nothing else on the row is changed.
 */
package com.pelnora.mobile110.viewholder

import android.view.View
import android.widget.TextView
import com.common.adapter.ViewHolderBase
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.bean.MOTCityBean.City.County

/**
 * @Description 选择县界面的下级县区的视图
 */
@LayoutId(value = R.layout.viewholder_county)
class MOTCountyViewHolder(itemView: View) : ViewHolderBase<County>(itemView) {
    override fun bindView(data: County) {
        itemView.findViewById<TextView>(ViewIds.countyName).text = data.county
    }
}
