/*
 * Click handler for the city list in MOTLocationFragment, whose rows all use MOTCityViewHolder.
 */
package com.pelnora.mobile110.fragment

import android.view.View
import com.common.adapter.ItemClickListener
import com.common.adapter.ViewHolderBase
import com.pelnora.mobile110.viewholder.MOTCityViewHolder

class MOTCityItemListener(private val fragment: MOTLocationFragment) : ItemClickListener {

    override fun recyclerViewItemOnClick(v: View, position: Int) {
        // Marks the row's city as selected and refills the county list.
        fragment.selectCity(position)
    }

    override fun getViewHolderType(position: Int): Class<out ViewHolderBase<*>> {
        return MOTCityViewHolder::class.java
    }
}
