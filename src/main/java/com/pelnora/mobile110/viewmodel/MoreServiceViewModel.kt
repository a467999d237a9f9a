/*
 * Shows the cached icon list as a "more services" list. init copies IconsCache.iconEx into items
 * and builds a ListAdapter over that same list. A null cache gives an empty list. Every row uses
 * MoreServiceItemViewHolder, whatever its position.
 */
package com.pelnora.mobile110.viewmodel

import android.databinding.ObservableField
import android.support.v7.widget.RecyclerView
import com.common.adapter.ListAdapter
import com.common.adapter.ViewHolderBase
import com.common.adapter.ViewHolderTypeProvider
import com.common.viewmodel.ActivityViewModel
import com.common.viewmodel.AdapterProvider
import com.pelnora.mobile110.activity.MoreServiceActivity
import com.pelnora.mobile110.api.IconsCache
import com.pelnora.mobile110.entity.bean.IconsInfoBean
import com.pelnora.mobile110.viewholder.MoreServiceItemViewHolder

class MoreServiceViewModel(activity: MoreServiceActivity) : ActivityViewModel<MoreServiceActivity>(activity),
        ViewHolderTypeProvider, AdapterProvider {
    override fun getAdapter(): RecyclerView.Adapter<*> {
        return adapter.get()
    }

    override fun getViewHolderType(position: Int): Class<out ViewHolderBase<*>> {
        return MoreServiceItemViewHolder::class.java
    }

    val adapter = ObservableField<RecyclerView.Adapter<*>>()
    /**
     * The list is shared with the ListAdapter built in init.
     */
    private val items = ArrayList<IconsInfoBean.IconEx>()

    init {
        val iconList = IconsCache.iconEx
        if (iconList != null) {
            items.addAll(iconList)
        }
        adapter.set(ListAdapter(items, this, activity))
    }

}
