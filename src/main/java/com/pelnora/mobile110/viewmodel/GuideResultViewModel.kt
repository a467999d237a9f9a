/*
 * Queries guides with up to five filters, lists the results, and opens GuideDetailActivity with
 * the tapped item's guideId. setParams stores the filters, and requestList sends them with
 * GuideResultCallback(this) to RequestManager.queryGuides. Calling requestList first therefore
 * sends nulls. items is the list the ListAdapter shows, so rows reflect it once the adapter is
 * notified.
 */
package com.pelnora.mobile110.viewmodel

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.support.v7.widget.RecyclerView
import android.view.View
import com.common.adapter.ItemClickListener
import com.common.adapter.ListAdapter
import com.common.adapter.ViewHolderBase
import com.common.viewmodel.FragmentViewModel
import com.common.viewmodel.AdapterProvider
import com.pelnora.mobile110.activity.GuideDetailActivity
import com.pelnora.mobile110.api.RequestManager
import com.pelnora.mobile110.entity.bean.GuideQueryBean
import com.pelnora.mobile110.fragment.GuideResultFragment
import com.pelnora.mobile110.viewholder.GuideResultViewHolder

class GuideResultViewModel(fragment: GuideResultFragment) : FragmentViewModel<GuideResultFragment>(fragment), ItemClickListener, AdapterProvider {

    private var area: String? = null
    private var department: String? = null
    private var target: String? = null
    private var cond: String? = null
    private var workTheme: String? = null
    var adapter = ObservableField<RecyclerView.Adapter<*>>()
    /**
     * Never changed within this class.
     */
    var visible = ObservableBoolean()

    @JvmField
    val items = ArrayList<GuideQueryBean>()

    init {
        val adapter = ListAdapter<GuideQueryBean>(items, this)
        this.adapter.set(adapter)
    }

    /**
     * Serves AdapterProvider from the observable, so it returns whatever adapter that field
     * currently holds.
     */
    override fun getAdapter(): RecyclerView.Adapter<*> {
        return adapter.get()
    }

    override fun getViewHolderType(position: Int): Class<out ViewHolderBase<*>> {
        return GuideResultViewHolder::class.java
    }

    override fun recyclerViewItemOnClick(view: View, position: Int) {
        GuideDetailActivity.startGuideDetail(activity, items[position].guideId)
    }

    /**
     * Every call overwrites all five filters, nulls included. The parameter order (area, cond,
     * department, target, workTheme) differs from the field order but matches queryGuides below.
     */
    fun setParams(area: String?, cond: String?, department: String?, target: String?, workTheme: String?) {
        this.area = area
        this.department = department
        this.target = target
        this.cond = cond
        this.workTheme = workTheme
    }

    fun requestList() {
        // Reads the filters at call time, so values set by a later setParams apply only to the
        // next request.
        RequestManager.getInstance().queryGuides(area, cond, department, target, workTheme,
                GuideResultCallback(this))
    }
}
