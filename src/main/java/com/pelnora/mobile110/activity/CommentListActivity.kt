package com.pelnora.mobile110.activity

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.common.activity.TActivity
import com.common.adapter.ItemClickListener
import com.common.adapter.ListAdapter
import com.common.adapter.ViewHolderBase
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.api.RequestManager
import com.pelnora.mobile110.entity.bean.CommentItemBean
import com.pelnora.mobile110.viewholder.CommentItemViewHolder
import com.pelnora.mobile110.viewholder.LikeItemViewHolder

/**
 * My comments (extra "bool" true) or my likes (false), a page at a time
 * (discover/user/{comment|like}?last_id); the next page loads when the list stops at its end. A
 * row opens the page it was made on.
 */
class CommentListActivity : TActivity(), ItemClickListener {

    companion object {
        fun loadMore(activity: CommentListActivity) {
            if (!activity.isEnd) {
                RequestManager.getInstance().getComments(activity.lastId, activity.isComment, CommentListCallback(activity))
            }
        }
    }

    var isEnd = false
    var lastId: String? = null
    val comments = ArrayList<CommentItemBean>()
    var isComment = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment_list)
        isComment = intent.getBooleanExtra("bool", true)
        findViewById<TextView>(R.id.title_text).setText(if (isComment) R.string.comment_list_title else R.string.like_list_title)
        findViewById<View>(R.id.btn_back).setOnClickListener { finish() }
        val list = findViewById<RecyclerView>(ViewIds.commentList)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = ListAdapter(comments, this, this)
        list.addOnScrollListener(CommentScrollListener(this))
        loadMore(this)
    }

    override fun getViewHolderType(position: Int): Class<out ViewHolderBase<*>> {
        return if (isComment) CommentItemViewHolder::class.java else LikeItemViewHolder::class.java
    }

    override fun recyclerViewItemOnClick(view: View?, position: Int) {
        WebActivity.start(this, comments[position].visit_url)
    }
}
