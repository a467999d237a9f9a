/*
 * Turns a list of department names into GuideDepartmentItem entries on the view model and puts a
 * "全部" entry first. It then installs a ListAdapter wired to GuideDepartmentClickListener.
 */
package com.pelnora.mobile110.viewmodel

import com.common.adapter.ListAdapter
import com.common.callback.ResultCallback

class GuideDepartmentListCallback(val viewModel: GuideDepartmentViewModel) : ResultCallback<List<String>> {
    override fun onSuccess(o: List<String>) {
        @Suppress("UNCHECKED_CAST")
        handleDepartmentList(o as List<String>)
    }

    fun handleDepartmentList(list: List<String>) {
        for (item in list) {
            val guideDepartmentItem = GuideDepartmentItem()
            guideDepartmentItem.department = item
            this.viewModel.items.add(guideDepartmentItem)
        }
        //插入全部
        if (list.size > 0) {
            val guideDepartmentItem = GuideDepartmentItem()
            guideDepartmentItem.department = "全部"
            this.viewModel.items.add(0, guideDepartmentItem)
        }
        val adapter = ListAdapter<GuideDepartmentItem>(viewModel.items, GuideDepartmentClickListener(this))
        this.viewModel.adapter.set(adapter)
    }
}
