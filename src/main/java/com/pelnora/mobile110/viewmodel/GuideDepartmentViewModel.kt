/*
 * Lists car images for a plate number. The constructor requests the pending plate at once, and
 * each request hands the results to a GuideDepartmentListCallback wrapping this view model, which
 * shares the items list.
 */
package com.pelnora.mobile110.viewmodel

import android.databinding.ObservableField
import com.common.adapter.ListAdapter
import com.common.viewmodel.FragmentViewModel
import com.pelnora.mobile110.api.RequestManager
import com.pelnora.mobile110.fragment.GuideDepartmentFragment

class GuideDepartmentViewModel(fragment: GuideDepartmentFragment, pendingPlateNumber: String?) : FragmentViewModel<GuideDepartmentFragment>(fragment) {
    val items = ArrayList<GuideDepartmentItem>()
    var adapter: ObservableField<ListAdapter<GuideDepartmentItem>> = ObservableField()

    init {
        request(pendingPlateNumber)
    }

    fun request(plateNumber: String?) {
        // The adapter is bound after construction, so the first request skips clearing; later
        // requests empty the list before loading new results.
        if (adapter.get() != null) {
            items.clear()
            adapter.get().notifyDataSetChanged()
        }
        RequestManager.getInstance().getCarImages(plateNumber, GuideDepartmentListCallback(this))
    }
}
