/*
 * Binds one comment into a list row: user name, content, title, like count, formatted time, a
 * round avatar and a cover image. The like count text is always set, but its view is shown only
 * when the condition below holds.
 */
package com.pelnora.mobile110.viewholder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.common.adapter.ViewHolderBase
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.bean.CommentItemBean
import com.pelnora.mobile110.widget.CircularImageView
import com.pelnora.util.DateFormatUtil
import com.pelnora.util.ViewUtils
import com.pelnora.util.ImageUtils

@LayoutId(R.layout.viewholder_comment_item)
class CommentItemViewHolder(itemView: View) :
        ViewHolderBase<CommentItemBean>(itemView) {
    override fun bindView(data: CommentItemBean) {
        (itemView.findViewById(ViewIds.commentUserName) as TextView).text = data.user_name
        (itemView.findViewById(ViewIds.commentContent) as TextView).text = data.content
        (itemView.findViewById(ViewIds.commentTitle) as TextView).text = data.title
        (itemView.findViewById(ViewIds.commentLikeCount) as TextView).text = data.like_count
        (itemView.findViewById(ViewIds.commentTime) as TextView).text = DateFormatUtil.formatTime(
                data.comment_time)
        // The avatar goes into a CircularImageView, while the cover goes into a plain ImageView.
        ImageUtils.displayImage(data.avatar, itemView.findViewById(ViewIds.commentAvatar) as CircularImageView)
        ImageUtils.displayImage(data.cover, itemView.findViewById(ViewIds.commentCover) as ImageView)
        // the like count is only shown for published comments with at least one like
        ViewUtils.setVisible(itemView.findViewById(ViewIds.commentLikeCount) as TextView
                , data.published() && !data.like_count.isNullOrEmpty() && data.like_count.toInt() > 0)
    }
}
