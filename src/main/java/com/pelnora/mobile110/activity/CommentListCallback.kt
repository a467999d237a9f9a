/*
 * Merges one page of comments into CommentListActivity's state. A last_id of "END" marks the list
 * as ended. If nothing has ever loaded, the empty text replaces the list. Otherwise the page is
 * appended, last_id is stored as the cursor for the next load, and the adapter is refreshed.
 */
package com.pelnora.mobile110.activity

import android.support.v7.widget.RecyclerView
import android.widget.TextView
import com.common.callback.ResultCallback
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.bean.CommentListBean
import com.pelnora.util.ViewUtils

class CommentListCallback(val activity: CommentListActivity): ResultCallback<CommentListBean> {
    override fun onSuccess(bean: CommentListBean) {
        handleComments(bean)
    }

    private fun handleComments(bean: CommentListBean) {
        if (bean.last_id == "END") {
            activity.isEnd = true
        }
        // The empty state needs all three conditions: the end is reached, no comments are held
        // yet, and this page is empty or null. For example, a first response with last_id "END"
        // and no comments shows the empty text, while a later empty "END" page keeps the list.
        if (activity.isEnd && activity.comments.size <= 0 && bean.comment_list.isNullOrEmpty()) {
            ViewUtils.setVisible(activity.findViewById<TextView>(ViewIds.emptyText), true)
            ViewUtils.setVisible(activity.findViewById<RecyclerView>(ViewIds.commentList), false)
        } else {
            // On the final page lastId also becomes "END". isEnd is never reset here, so it stays
            // true once set.
            activity.comments.addAll(bean.comment_list)
            activity.lastId = bean.last_id
            activity.findViewById<RecyclerView>(ViewIds.commentList).adapter.notifyDataSetChanged()
        }
    }
}
