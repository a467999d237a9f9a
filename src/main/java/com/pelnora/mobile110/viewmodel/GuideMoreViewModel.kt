/*
 * Offers the work themes from the guide_more_theme string array as a list under a header. Tapping
 * a theme posts a GuideQueryEvent with code 4 that carries it. One GuideMoreViewModel2 is made per
 * array entry, in array order. The adapter shares the items list, takes a bare Any() as header
 * data, and uses this class to resolve view holders and clicks.
 */
package com.pelnora.mobile110.viewmodel

import android.databinding.ObservableField
import android.view.View
import com.common.adapter.HeaderListAdapter
import com.common.adapter.HeaderItemClickListener
import com.common.adapter.ViewHolderBase
import com.common.viewmodel.FragmentViewModel
import com.pelnora.mobile110.R
import com.pelnora.mobile110.entity.event.GuideQueryEvent
import com.pelnora.mobile110.fragment.GuideMoreFragment
import com.pelnora.mobile110.viewholder.GuideMoreHeaderViewHolder
import com.pelnora.mobile110.viewholder.GuideMoreViewHolder
import org.greenrobot.eventbus.EventBus

class GuideMoreViewModel(fragment: GuideMoreFragment) : FragmentViewModel<GuideMoreFragment>(fragment), HeaderItemClickListener {

    var adapter = ObservableField<HeaderListAdapter<GuideMoreViewModel2, Any>>()

    private val items = ArrayList<GuideMoreViewModel2>()

    init {
        resources.getStringArray(R.array.guide_more_theme).forEach {
            val item = GuideMoreViewModel2()
            item.theme = it
            items.add(item)
        }
        // Passing this makes the header use GuideMoreHeaderViewHolder and every row use
        // GuideMoreViewHolder.
        val adapter = HeaderListAdapter<GuideMoreViewModel2, Any>(items, Any(), this)
        this.adapter.set(adapter)
    }

    override fun getHeaderViewHolderType(): Class<out ViewHolderBase<*>> {
        return GuideMoreHeaderViewHolder::class.java
    }

    override fun getViewHolderType(position: Int): Class<out ViewHolderBase<*>> {
        return GuideMoreViewHolder::class.java
    }

    /**
     * Header taps have no effect.
     */
    override fun recyclerViewHeaderOnclick(view: View) {
    }

    override fun recyclerViewItemOnClick(view: View, position: Int) {
        val event = GuideQueryEvent(4)
        // Same toggle as the area pickers. Tapping the selected theme clears all flags and posts
        // workTheme null. Tapping another theme marks only that one and posts its theme.
        val old = items[position].selected
        items.forEach {
            it.selected = false
        }
        if (!old) {
            items.get(position).selected = true
            event.workTheme = items[position].theme
        }
        // Redraws the rows before the event goes out, so the shown selection matches the posted
        // query.
        adapter.get().notifyDataSetChanged()
        EventBus.getDefault().post(event)
    }
}
