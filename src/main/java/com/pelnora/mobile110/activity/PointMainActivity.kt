/*
 * Shows the user's points and point tasks in a list with a header, loading them itself as its own
 * request callback and as the adapter's header and item click listener. onCreate triggers the
 * first load, and WebViewExitEvent and RefreshPointEvent each reload. Every successful response
 * rebuilds the adapter and rebinds the action text's click handler.
 */
package com.pelnora.mobile110.activity

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.common.activity.TActivity
import com.common.adapter.HeaderItemClickListener
import com.common.adapter.HeaderListAdapter
import com.common.callback.RequestCallback
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.api.RequestManager
import com.pelnora.mobile110.entity.bean.PointInfoBean
import com.pelnora.mobile110.entity.bean.common.LWBean
import com.pelnora.mobile110.entity.event.RefreshPointEvent
import com.pelnora.mobile110.entity.event.WebViewExitEvent
import com.pelnora.mobile110.viewholder.PointHeaderViewHolder
import com.pelnora.mobile110.viewholder.PointTaskViewHolder
import com.pelnora.mobile110.viewmodel.ViewBindingAdapters
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.find
import org.jetbrains.anko.onClick

class PointMainActivity : TActivity(), HeaderItemClickListener, RequestCallback<LWBean<PointInfoBean>> {

    override fun onSuccess(para: LWBean<PointInfoBean>?) {
        bindPointInfo(para)

    }

    /**
     * A failed load leaves whatever list was bound before.
     */
    override fun onFail(throwable: Throwable?) {

    }

    @Subscribe
    fun onRefresh(event: WebViewExitEvent?) {
        RequestManager.getInstance().getPoints(this)
    }

    @Subscribe
    fun onRefresh2(event: RefreshPointEvent?) {
        RequestManager.getInstance().getPoints(this)
    }

    override fun recyclerViewHeaderOnclick(v: View?) {

    }

    override fun recyclerViewItemOnClick(v: View?, position: Int) {

    }

    override fun getHeaderViewHolderType(): Class<PointHeaderViewHolder> {
        return PointHeaderViewHolder::class.java
    }

    /**
     * Every row after the header uses the task view holder, whatever its position.
     */
    override fun getViewHolderType(position: Int): Class<PointTaskViewHolder> {
        return PointTaskViewHolder::class.java
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_point_main)

        // Passing null reuses the event handler as the initial load.
        onRefresh(null)
    }

    fun bindPointInfo(entity: LWBean<PointInfoBean>?) {
        // tasks is null when the response or its data is null; the data itself becomes the header
        // item.
        val tasks = if (entity == null) null else entity.data?.point_tasks
        val adapter = HeaderListAdapter(tasks, entity?.data, this, this@PointMainActivity)
        ViewBindingAdapters.bindLinearAdapter(find<RecyclerView>(ViewIds.recyclerView), adapter)
        // Rebinding on each load replaces the previous click handler.
        find<TextView>(ViewIds.pointActionText).onClick(PointMainClickHandler(this))
    }
}
