/*
 * Binds a city row: the name goes to the cityName text, and the selected state mirrors the bean's
 * selected flag.
 */
package com.pelnora.mobile110.viewholder

import android.view.View
import android.widget.TextView
import com.common.adapter.ViewHolderBase
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.bean.MOTCityBean.City

/**
 * @Description 选择城市界面的城市视图
 */
@LayoutId(value = R.layout.viewholder_city)
class MOTCityViewHolder(itemView: View) : ViewHolderBase<City>(itemView) {
    override fun bindView(data: City) {
        itemView.findViewById<TextView>(ViewIds.cityName).text = data.city
        // Set on every bind, so a recycled row doesn't keep an earlier city's selection.
        view.isSelected = data.selected
    }
}
