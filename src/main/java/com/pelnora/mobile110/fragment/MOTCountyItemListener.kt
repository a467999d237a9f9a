/*
 * Click handler for the county list, whose rows all use MOTCountyViewHolder.
 */
package com.pelnora.mobile110.fragment

import android.view.View
import com.common.adapter.ItemClickListener
import com.common.adapter.ViewHolderBase
import com.pelnora.mobile110.entity.event.MOTCountyEvent
import com.pelnora.mobile110.viewholder.MOTCountyViewHolder
import org.greenrobot.eventbus.EventBus

class MOTCountyItemListener(private val fragment: MOTLocationFragment) : ItemClickListener {

    override fun getViewHolderType(position: Int): Class<out ViewHolderBase<*>> {
        return MOTCountyViewHolder::class.java
    }

    override fun recyclerViewItemOnClick(v: View, position: Int) {
        // Rows exist only after selectCity has filled counties and set selectedCity, so both
        // values are set by the time a row is clicked.
        val province = fragment.province!!.id
        val city = fragment.selectedCity!!.id
        // The district field receives the city's name rather than an id.
        val district = fragment.selectedCity!!.city
        val county = fragment.counties[position].id
        val countyName = fragment.counties[position].county
        // Any subscriber to MOTCountyEvent receives the chosen location.
        EventBus.getDefault().post(MOTCountyEvent(province, city, county, district, countyName))
    }
}
