package com.pelnora.mobile110.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.common.activity.TActivity
import com.common.adapter.ItemClickListener
import com.common.adapter.ListAdapter
import com.common.adapter.ViewHolderBase
import com.pelnora.mobile110.R
import com.pelnora.mobile110.entity.bean.CommonItemBean
import com.pelnora.mobile110.entity.bean.DiscoverCommonBean
import com.pelnora.mobile110.icons.WebUrlRouter
import com.pelnora.mobile110.viewholder.HotItemViewHolder
import org.jetbrains.anko.find
import org.jetbrains.anko.onClick

/**
 * 热搜: the recommended links of the discover feed's recommend row (extra "itemdata", a
 * DiscoverCommonBean), ranked; a row goes where its link says, the close button shuts the page.
 */
class HotSearchActivity : TActivity(), ItemClickListener {

    private val items = ArrayList<CommonItemBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hot_search)
        val bean = intent.getSerializableExtra("itemdata") as DiscoverCommonBean?
        bean?.recommend?.let { items.addAll(it) }
        find<View>(R.id.hot_search_close).onClick(HotSearchCloseClick(this))
        val list = find<RecyclerView>(R.id.hot_search_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = ListAdapter(items, this, this)
    }

    override fun getViewHolderType(position: Int): Class<out ViewHolderBase<*>> {
        return HotItemViewHolder::class.java
    }

    override fun recyclerViewItemOnClick(view: View?, position: Int) {
        WebUrlRouter.handleUrl(this, items[position].visit_url)
    }
}
