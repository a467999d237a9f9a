/*
 * Fills one liked-comment row: user name, title, like count and formatted comment time go into
 * text views, the avatar and cover load through ImageUtils, and the count's visibility is decided
 * last.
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

@LayoutId(value=R.layout.viewholder_like_item)
class LikeItemViewHolder(itemView: View): ViewHolderBase<CommentItemBean>(itemView){

    override fun bindView(data: CommentItemBean){

        itemView.findViewById<TextView>(ViewIds.likeUserName).text = data.user_name
        itemView.findViewById<TextView>(ViewIds.likeTitle).text = data.title
        itemView.findViewById<TextView>(ViewIds.likeCount).text = data.like_count
        itemView.findViewById<TextView>(ViewIds.likeTime).text = DateFormatUtil.formatTime(data.comment_time)

        ImageUtils.displayImage(data.avatar, itemView.findViewById<CircularImageView>(ViewIds.likeAvatar))

        ImageUtils.displayImage(data.cover, itemView.findViewById<ImageView>(ViewIds.likeCover))

        // The count shows only when published() is true and like_count is non-empty and parses
        // above zero; "3" keeps it visible, while "0", "" or null hides it, though the text set
        // above stays.
        ViewUtils.setVisible(itemView.findViewById<TextView>(ViewIds.likeCount), if (data.published()  && !data.like_count.isNullOrEmpty() && Integer.parseInt(data.like_count) > 0) true else false)
    }
}
