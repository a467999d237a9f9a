/*
 * Pages guide data from RequestManager into a flat list of title and inner rows that ListAdapter
 * shows. This view model is its own result callback: each onSuccess appends the beans and their
 * rows and advances page and index. Each row's type holds its bean's position in beans. showMore
 * later uses it to expand one group in place. The first page is requested from init.
 */
package com.pelnora.mobile110.viewmodel

import android.databinding.ObservableField
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import com.common.adapter.ListAdapter
import com.common.adapter.ViewHolderBase
import com.common.adapter.ViewHolderTypeProvider
import com.common.callback.ResultCallback
import com.common.viewmodel.FragmentViewModel
import com.common.viewmodel.AdapterProvider
import com.pelnora.mobile110.api.RequestManager
import com.pelnora.mobile110.entity.bean.GuidePageBean
import com.pelnora.mobile110.fragment.GuideBusinessFragment
import com.pelnora.mobile110.viewholder.GuideBusinessInnerViewHolder
import com.pelnora.mobile110.viewholder.GuideBusinessTitleViewHolder
import com.pelnora.util.LocationHelper

class GuideBusinessViewModel(fragment: GuideBusinessFragment) : FragmentViewModel<GuideBusinessFragment>(fragment), ViewHolderTypeProvider, ResultCallback<List<GuidePageBean>>, AdapterProvider {
    private var adapter = ObservableField<RecyclerView.Adapter<*>>()
    /**
     * Rows as displayed: each bean gives one title row followed by inner rows, and each inner row
     * packs two guides.
     */
    private val items = ArrayList<CarFormState>()
    /**
     * All beans received so far, in arrival order; a row's type indexes into this list.
     */
    private val beans = ArrayList<GuidePageBean>()
    /**
     * Next page to request, incremented only on success.
     */
    private var page = 1
    /**
     * Count of beans already turned into rows, giving the next bean its type value.
     */
    private var index = 0

    init {
        val listAdapter = ListAdapter<CarFormState>(items, this)
        adapter.set(listAdapter)
        // The first page is requested only after the adapter is set, so onSuccess can notify it.
        feedMore()
    }

    private fun bean2Item(beans: List<GuidePageBean>): List<CarFormState> {
        val result = ArrayList<CarFormState>()
        for (i in beans.indices) {
            val bean = beans[i]
            val title = CarFormState()
            // Global bean position: with 3 beans already loaded, the second bean of this page gets
            // type 4.
            val index = this.index + i
            title.setType(index)
            result.add(title)
            title.setStatus(CarFormState.titleType())
            title.setPlateNo(bean.workTheme)
            var j = 0
            while (j < bean.guides.size) {
                // At most three inner rows, holding guides 0 to 5, are built per bean here;
                // fillItem later adds the rest.
                if (j > 5) {
                    break
                }
                val inner = CarFormState()
                inner.setType(index)
                inner.setStatus(CarFormState.innerType())
                inner.setEngineNo(bean.guides[j].serviceName)
                inner.setOwner(bean.guides[j].guideId)
                // An odd guide count leaves the last row's second slot unset.
                if (j + 1 < bean.guides.size) {
                    inner.setVin(bean.guides[j + 1].serviceName)
                    inner.setModel(bean.guides[j + 1].guideId)
                }
                // True only for the row at j = 4 when a seventh guide exists: 7 guides gives rows
                // (0,1), (2,3), (4,5), with the third row locked.
                if (j + 2 < bean.guides.size && j + 2 >= 6) {
                    inner.setLocked(true)
                }
                result.add(inner)
                j += 2
            }
        }
        return result
    }

    /**
     * Expands a group to all of its guides. It first removes that group's inner rows, scanning
     * backward, until the title row is reached. Then it reinserts every guide in pairs after the
     * title.
     */
    private fun fillItem(position: Int) {
        var lastPosition = 0
        val itemType = items[position].type
        for (i in items.indices.reversed()) {
            if (items[i].type == itemType) {
                if (items[i].status != CarFormState.innerType()) {
                    lastPosition = i
                    break
                } else {
                    items.removeAt(i)
                }
            }
        }
        // beans[itemType] is the right bean only because types were assigned from index in the
        // same order beans were appended.
        val bean = beans[itemType]
        var j = 0
        while (j < bean.guides.size) {
            val inner = CarFormState()
            inner.setType(itemType)
            inner.setStatus(CarFormState.innerType())
            inner.setEngineNo(bean.guides[j].serviceName)
            inner.setOwner(bean.guides[j].guideId)
            if (j + 1 < bean.guides.size) {
                inner.setVin(bean.guides[j + 1].serviceName)
                inner.setModel(bean.guides[j + 1].guideId)
            }
            // With 7 guides, j is 0, 2, 4 and 6, so rows land at title+1 through title+4.
            items.add(lastPosition + j / 2 + 1, inner)
            j += 2
        }
    }

    /**
     * Uses the district of the last known location, falling back to the city when the district is
     * empty. With no location, the NullPointerException is caught and area stays null.
     */
    fun feedMore() {
        var area: String? = null
        try {
            val location = LocationHelper.getInstance().lastLocation
            area = location.district
            if (TextUtils.isEmpty(area)) {
                area = location.city
            }
        } catch (e: NullPointerException) {
            // no location yet, request without an area
        }

        RequestManager.getInstance().getGuidePages(page, area, this)
    }

    fun getAdapter_2(): ObservableField<RecyclerView.Adapter<*>> {
        return adapter
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        return adapter.get()
    }

    fun setAdapter(adapter: ObservableField<RecyclerView.Adapter<*>>) {
        this.adapter = adapter
    }

    /**
     * viewType is used as an index into items, so it must be a row position for the lookup to pick
     * the right status.
     */
    override fun getViewHolderType(viewType: Int): Class<out ViewHolderBase<*>>? {
        val status = items[viewType].status
        if (status == CarFormState.titleType()) {
            return GuideBusinessTitleViewHolder::class.java
        } else if (status == CarFormState.innerType()) {
            return GuideBusinessInnerViewHolder::class.java
        }
        return null
    }

    /**
     * page and index advance only on success, so a failed request is retried with the same page by
     * the next feedMore.
     */
    override fun onSuccess(result: List<GuidePageBean>) {
        page++
        beans.addAll(result)
        val itemList = bean2Item(result)

        items.addAll(itemList)

        // Advanced after bean2Item has read it, so this page's beans get types starting at the old
        // index.
        index += result.size
        adapter.get().notifyDataSetChanged()
    }

    fun showMore(position: Int) {
        fillItem(position)
        adapter.get().notifyDataSetChanged()
    }
}
