/*
 * Lists comment items in a RecyclerView backed by the activity's own items list. The adapter asks
 * getViewHolderType for each row, which always answers CommentItemViewHolder, and reports taps to
 * recyclerViewItemOnClick, which opens the tapped item's visit_url in WebActivity. updateList runs
 * at creation and through the companion's refreshList, and a LikeListScrollListener holding this
 * activity is attached to the list.
 */
package com.pelnora.mobile110.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.common.adapter.ItemClickListener
import com.common.adapter.ListAdapter
import com.common.adapter.ViewHolderBase
import com.common.activity.TActivity
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.bean.CommentItemBean
import com.pelnora.mobile110.viewholder.CommentItemViewHolder

class LikeListActivity : TActivity(), ItemClickListener {

    companion object {
        fun refreshList(activity: LikeListActivity) {
            activity.updateList()
        }
    }
    /**
     * Starts empty; taps index into it by adapter position, so it must hold the same rows, in the
     * same order, as the adapter shows.
     */
    private val items = ArrayList<CommentItemBean>()

    /**
     * Private, starts false, and nothing in this class sets it.
     */
    private var scrolled = false

    internal fun updateList() {
        if (scrolled) {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment_list)

        findViewById<RecyclerView>(ViewIds.commentList).layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(ViewIds.commentList).adapter = ListAdapter(items, this)
        findViewById<RecyclerView>(ViewIds.commentList).addOnScrollListener(LikeListScrollListener(this))

        updateList()
    }

    override fun getViewHolderType(position: Int): Class<out ViewHolderBase<*>> {
        return CommentItemViewHolder::class.java
    }

    override fun recyclerViewItemOnClick(view: View?, position: Int) {
        // position must lie within items; a position outside it throws IndexOutOfBoundsException.
        val item = items[position]
        WebActivity.start(this, item.visit_url)
    }
}
