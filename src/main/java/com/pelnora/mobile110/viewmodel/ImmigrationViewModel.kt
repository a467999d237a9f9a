/*
 * Lists the user's search records under a header, opening a detail web page when a row is tapped.
 * init hands items to a HeaderListAdapter and then requests the history. refresh replaces the
 * contents of that same list and notifies the adapter. Each row uses ImmigrationItemViewHolder and
 * the header uses ImmigrationHeaderViewHolder. The login flag is set from UserManager on each
 * history request and can also be set with setLogin.
 */
package com.pelnora.mobile110.viewmodel

import android.databinding.ObservableBoolean
import android.databinding.ObservableField
import android.support.v7.widget.RecyclerView
import android.view.View
import com.common.adapter.HeaderListAdapter
import com.common.adapter.HeaderItemClickListener
import com.common.adapter.ViewHolderBase
import com.common.viewmodel.ActivityViewModel
import com.common.viewmodel.AdapterProvider
import com.pelnora.mobile110.activity.ImmigrationActivity
import com.pelnora.mobile110.activity.WebActivity
import com.pelnora.mobile110.api.IconsCache
import com.pelnora.mobile110.api.RequestManager
import com.pelnora.mobile110.core.UserManager
import com.pelnora.mobile110.entity.bean.SearchRecordsBean
import com.pelnora.mobile110.viewholder.ImmigrationHeaderViewHolder
import com.pelnora.mobile110.viewholder.ImmigrationItemViewHolder
import java.net.URLEncoder

class ImmigrationViewModel(activity: ImmigrationActivity) : ActivityViewModel<ImmigrationActivity>(activity),
        HeaderItemClickListener, AdapterProvider {
    override fun getAdapter(): RecyclerView.Adapter<*> {
        return adapter.get()
    }

    override fun recyclerViewItemOnClick(view: View, position: Int) {
        val record = items[position];
        val info = IconsCache.repository.getSearchDetail();
        // Only name and time are URL-encoded; the other fields go in exactly as they are.
        // URLEncoder turns a space into "+", so the name "a b" becomes name=a+b.
        val url = String.format("${info?.url}?type=%s&code=%s&infoId=%s&sessionId=%s&status=%s&name=%s&time=%s",
                record.type, record.code, record.infoId, record.sessionId, record.status,
                URLEncoder.encode(record.name, "UTF-8"),
                URLEncoder.encode(record.time, "UTF-8"));
        WebActivity.start(activity, url)
    }


    override fun recyclerViewHeaderOnclick(view: View) {
    }

    override fun getViewHolderType(position: Int): Class<out ViewHolderBase<*>> {
        return ImmigrationItemViewHolder::class.java;
    }

    override fun getHeaderViewHolderType(): Class<out ViewHolderBase<*>> {
        return ImmigrationHeaderViewHolder::class.java;
    }

    var adapter = ObservableField<RecyclerView.Adapter<*>>()
    var loading = ObservableBoolean()
    var login = ObservableBoolean();
    internal val items = ArrayList<SearchRecordsBean>()

    init {
        bindAdapter(items)
        requestHistory()
    }

    internal fun refresh(records: List<SearchRecordsBean>) {
        items.clear()
        // The list is changed in place because the adapter holds this list object, not a copy of
        // it.
        items.addAll(records)
        adapter.get().notifyDataSetChanged()
    }

    private fun bindAdapter(items: List<SearchRecordsBean>) {
        // A plain Any() goes in as the header data.
        adapter.set(HeaderListAdapter(items, Any(), this))
    }

    fun requestHistory() {
        if (UserManager.isLoggedIn()) {
            // The flag is set before the request goes out, so the view shows the login state while
            // the records are still loading.
            login.set(true)
        } else {
            login.set(false)
        }
        RequestManager.getInstance().getSearchRecords(HistoryCallback(this))
    }

    fun setLogin(login: Boolean) {
        this.login.set(login)
    }
}
