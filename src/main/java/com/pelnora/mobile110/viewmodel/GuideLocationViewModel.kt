/*
 * Lists area names for the guide location picker, ordered by pinyin initial, and posts a
 * GuideQueryEvent with code 1 when one is toggled. The init block runs initialize, which takes
 * names from initData and turns each into an AreaItem keyed by its first pinyin letter. It then
 * sorts them with AreaComparator and publishes an AreaListAdapter in adapter2. Clicks change the
 * selected flags on that same items list, so at most one area is selected, and then refresh the
 * adapter.
 */
package com.pelnora.mobile110.viewmodel

import android.databinding.ObservableField
import android.view.View
import com.common.adapter.AreaItem
import com.common.adapter.AreaListAdapter
import com.common.adapter.HeaderItemClickListener
import com.common.adapter.ViewHolderBase
import com.common.viewmodel.FragmentViewModel
import com.pelnora.mobile110.entity.event.GuideQueryEvent
import com.pelnora.mobile110.fragment.GuideLocationFragment
import com.pelnora.mobile110.viewholder.GovGuideHeaderViewHolder
import com.pelnora.mobile110.viewholder.IndexAreaViewHolder
import com.pelnora.mobile110.widget.pickerview.JsonParserHandler
import com.pelnora.util.PinyinHelper
import org.greenrobot.eventbus.EventBus

/**
 * 服务指南选择区域
 */
class GuideLocationViewModel(fragment: GuideLocationFragment) : FragmentViewModel<GuideLocationFragment>(fragment), HeaderItemClickListener {
    var adapter2 = ObservableField<AreaListAdapter>()
    var location = ObservableField<String>()

    private val items = ArrayList<AreaItem>()
    /**
     * Reads adapter2 on every access, so it only has a value after initialize has set it.
     */
    val adapter: AreaListAdapter
        get() = adapter2.get()

    private fun initData(): List<String> {
        var data = ArrayList<String>()
        // The "all" argument picks parse(1) and walks every entry. Otherwise only the first entry
        // of parse(2) is used: its city names come first, then each district list flattened in
        // order.
        if (fragment.arguments?.getBoolean("all") == true) {
            val model = JsonParserHandler.parse(1)
            model.forEach {
                it?.apply {
                    data.addAll(cityNameList)
                    disNameList.forEach {
                    }
                }
            }
        } else {
            val model = JsonParserHandler.parse(2)
            model[0]?.apply {
                data.addAll(cityNameList)
                disNameList.forEach {
                    data.addAll(it)
                }
            }
        }

        return data
    }

    init {
        // This block comes after the items declaration. Kotlin runs initializers in source order,
        // so moving it above would leave items null when initialize adds to it.
        initialize()
    }

    override fun getHeaderViewHolderType(): Class<out ViewHolderBase<*>> {
        return GovGuideHeaderViewHolder::class.java
    }

    override fun getViewHolderType(position: Int): Class<out ViewHolderBase<*>> {
        return IndexAreaViewHolder::class.java
    }

    override fun recyclerViewHeaderOnclick(view: View) {

    }

    override fun recyclerViewItemOnClick(view: View, position: Int) {
        val event = GuideQueryEvent(1)
        // Toggle selection. With item 3 selected, tapping 3 clears every flag and posts area null.
        // Tapping 5 instead leaves only 5 selected and posts its name.
        val old = items[position].selected
        items.forEach {
            it.selected = false
        }
        if (!old) {
            items[position].selected = true
            event.area = items[position].name
        }
        adapter2.get().notifyDataSetChanged()
        EventBus.getDefault().post(event)
    }

    fun initialize() {
        val data = initData()
        data?.apply {
            val helper = PinyinHelper.getInstance()
            for (i in 0..data.size - 1) {
                val pinyin = helper.toPinyin(data.get(i))
                // Uses the first pinyin letter, uppercased. Names whose initial is not A to Z are
                // dropped and never listed.
                var initial = pinyin.substring(0, 1).uppercase()
                if (initial.matches("[A-Z]".toRegex())) {
                    items.add(AreaItem(data.get(i), initial))
                }
            }
            // Sorts only after every item is added and before the adapter is built, so the adapter
            // never sees an unsorted list.
            items.sortWith(AreaComparator(this@GuideLocationViewModel))
            val adapter = AreaListAdapter(items, this@GuideLocationViewModel)
            adapter2.set(adapter)
        }
    }

}
