/*
 * Click handler for the department list that keeps at most one item selected and toggles the
 * clicked one, then refreshes the adapter and posts a GuideQueryEvent with the chosen department.
 */
package com.pelnora.mobile110.viewmodel

import android.view.View
import com.common.adapter.ItemClickListener
import com.common.adapter.ViewHolderBase
import com.pelnora.mobile110.entity.event.GuideQueryEvent
import com.pelnora.mobile110.viewholder.GuideDepartmentViewHolder
import org.greenrobot.eventbus.EventBus

class GuideDepartmentClickListener(private val parent: GuideDepartmentListCallback) : ItemClickListener {

    override fun getViewHolderType(i: Int): Class<out ViewHolderBase<*>> {
        return GuideDepartmentViewHolder::class.java
    }

    override fun recyclerViewItemOnClick(v: View, position: Int) {
        val guideQueryEvent = GuideQueryEvent(2)
        // Position 0 holds the "全部" entry that GuideDepartmentListCallback inserts, so a click on
        // it marks the event invalid.
        if (position == 0) {
            guideQueryEvent.invalid = true
        }
        // The old state is read before all items are cleared, so clicking the selected item turns
        // the selection off and the event gets no department. For example, with B selected,
        // tapping B again leaves nothing selected.
        val selected = parent.viewModel.items[position].selected
        for (item in parent.viewModel.items) {
            item.selected = false
        }
        if (!selected) {
            parent.viewModel.items[position].selected = true
            guideQueryEvent.department = parent.viewModel.items[position].department
        }
        parent.viewModel.adapter.get().notifyDataSetChanged()
        EventBus.getDefault().post(guideQueryEvent)
    }
}
