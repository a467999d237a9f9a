/*
 * Drives an address list with a header row for choosing a guard origin or destination. Tapping an
 * item normally posts a GuardChooseEvent carrying tripStart and finishes the activity. In set mode
 * it instead hands the tapped name to requestAddrs and clears the list. The items list is shared
 * with the HeaderListAdapter built in init, so every change to it is followed by
 * notifyDataSetChanged.
 */
package com.pelnora.mobile110.viewmodel

import android.databinding.ObservableField
import android.support.v7.widget.RecyclerView
import android.view.View
import com.common.adapter.HeaderItemClickListener
import com.common.adapter.HeaderListAdapter
import com.common.adapter.ViewHolderBase
import com.common.viewmodel.ActivityViewModel
import com.common.viewmodel.AdapterProvider
import com.data.realm.RealmHelper
import com.pelnora.mobile110.activity.GuardAddrActivity
import com.pelnora.mobile110.entity.event.GuardChooseEvent
import com.pelnora.mobile110.entity.realm.GuardAddrRealm
import com.pelnora.mobile110.viewholder.GuardAddrHeaderViewHolder
import com.pelnora.mobile110.viewholder.GuardAddrItemViewHolder
import io.realm.Sort
import org.greenrobot.eventbus.EventBus

class GuardAddrViewModel(activity: GuardAddrActivity?, var tripStart: Boolean) : ActivityViewModel<GuardAddrActivity>(activity), HeaderItemClickListener, AdapterProvider {
    /**
     * The header's visible flag is changed by refreshItems, and the adapter reads this same
     * wrapper instance.
     */
    val headerData = GuardAddrWrapper(null, true)
    private val adapter = ObservableField<RecyclerView.Adapter<*>>()
    private val items = ArrayList<GuardAddrRealm>()
    /**
     * Holds the list contents saved when entering set mode or after a set-mode tap.
     */
    private val itemsBackup = ArrayList<GuardAddrRealm>()
    var setMode = false
    var setHome = false

    init {
        adapter.set(HeaderListAdapter<GuardAddrRealm, GuardAddrWrapper>(items, headerData, this))
    }

    fun getAdapter_2(): ObservableField<RecyclerView.Adapter<*>> {
        return adapter
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        return adapter.get()
    }

    override fun getHeaderViewHolderType(): Class<out ViewHolderBase<*>> {
        return GuardAddrHeaderViewHolder::class.java
    }

    override fun recyclerViewHeaderOnclick(v: View?) {

    }

    override fun getViewHolderType(type: Int): Class<out ViewHolderBase<*>> {
        return GuardAddrItemViewHolder::class.java
    }

    override fun recyclerViewItemOnClick(v: View?, position: Int) {
        // In set mode, a tap leaves set mode and requests addresses for the tapped name, then
        // moves the current items into itemsBackup and empties the list.
        if (setMode) {
            setMode = false
            requestAddrs(items[position].name)
            itemsBackup.clear()
            itemsBackup.addAll(items)
            items.clear()
        } else {
            val item = items[position]
            EventBus.getDefault().post(GuardChooseEvent(item, tripStart))
            // Only destination picks get a fresh timestamp saved, which moves them to the top of
            // the timestamp-descending query in refreshItems.
            if (!tripStart) {
                item.timestamp = System.currentTimeMillis()
                RealmHelper.update(item)
            }
            activity.finish()
        }
        adapter.get().notifyDataSetChanged()
    }

    /**
     * Enters set mode for home or not, as given by the flag, and empties the visible list so the
     * next tap is handled by the set-mode branch.
     */
    fun setAddr(home: Boolean) {
        setHome = home
        setMode = true
        itemsBackup.addAll(items)
        items.clear()
        adapter.get().notifyDataSetChanged()
    }

    /**
     * A non-null list replaces the items and sets the header visibility to recent.
     */
    fun refreshItems(recents: List<GuardAddrRealm>?, recent: Boolean) {
        items.clear()
        if (recents != null) {
            items.addAll(recents)
            headerData.visible = recent
        }
        // With no list given and tripStart false, the stored addresses are loaded newest first,
        // and header visibility stays unchanged.
        if (recents == null && !tripStart) {
            items.addAll(RealmHelper.query<GuardAddrRealm>(GuardAddrRealm(), "timestamp", Sort.DESCENDING))
        }
        adapter.get().notifyDataSetChanged()
    }

    fun requestAddrs(name: String?) {
    }
}
