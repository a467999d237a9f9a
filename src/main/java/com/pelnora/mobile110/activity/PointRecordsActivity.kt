/*
 * Lists the user's point records page by page. Each request sends the last next_id received (null
 * at first), and each response appends its records to the list the adapter already holds. A
 * next_id of "END" stops further requests. The scroll listener and the companion's refreshRecords
 * drive later page loads through requestRecords.
 */
package com.pelnora.mobile110.activity

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import com.common.activity.TActivity
import com.common.adapter.ViewHolderTypeProvider
import com.common.adapter.ListAdapter
import com.common.callback.RequestCallback
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.api.RequestManager
import com.pelnora.mobile110.entity.bean.PointRecordInfoBean
import com.pelnora.mobile110.entity.bean.common.LWBean
import com.pelnora.mobile110.viewholder.PointRecordViewHolder
import com.pelnora.mobile110.viewmodel.ViewBindingAdapters
import com.pelnora.util.ViewUtils
import org.jetbrains.anko.find

/**
 * 我的积分记录activity
 */
class PointRecordsActivity : TActivity(), ViewHolderTypeProvider, RequestCallback<LWBean<PointRecordInfoBean>> {

    companion object {
        @JvmStatic
        fun refreshRecords(pr:PointRecordsActivity) {
            pr.requestRecords()
        }
    }

    /**
     * null asks for the first page; afterwards holds the cursor from the latest response.
     */
    private var nextId:String? = null
    /**
     * Set once a response carries next_id "END"; after that requestRecords sends nothing.
     */
    private var ended = false
    /**
     * Shared with the adapter, so appending here and notifying shows the new rows.
     */
    private val records = ArrayList<PointRecordInfoBean.Record>()

    override fun onSuccess(para: LWBean<PointRecordInfoBean>?) {
        bindRecords(para)
    }

    /**
     * A failed page leaves the list and cursor unchanged, so the next request asks for the same
     * page.
     */
    override fun onFail(throwable: Throwable?) {

    }

    private fun requestRecords() {
        if (!ended)
            RequestManager.getInstance().getPointRecords(nextId, this)
    }

    fun bindRecords(entity:LWBean<PointRecordInfoBean>?) {
        val data = entity?.data
        data?.let {
            if (data.next_id == "END") ended = true
            // Hidden only when paging has ended, nothing was loaded before and this page has no
            // records (null or empty); e.g. a first response with next_id "END" and zero records
            // hides the list.
            if (ended && records.size <= 0 && data.records?.isEmpty() != false) {
                ViewUtils.setVisible(find<RecyclerView>(ViewIds.recyclerView), false)
            } else {
                records.addAll(data.records)
                nextId = data.next_id
                find<RecyclerView>(ViewIds.recyclerView).adapter.notifyDataSetChanged()
            }
        }
    }

    override fun getViewHolderType(position: Int): Class<PointRecordViewHolder> {
        return PointRecordViewHolder::class.java
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_point_records)

        val adapter = ListAdapter<PointRecordInfoBean.Record>(records, this)
        ViewBindingAdapters.bindLinearAdapter(find<RecyclerView>(ViewIds.recyclerView), adapter)
        find<RecyclerView>(ViewIds.recyclerView).addOnScrollListener(PointRecordsScrollListener(this))

        requestRecords()
    }
}
