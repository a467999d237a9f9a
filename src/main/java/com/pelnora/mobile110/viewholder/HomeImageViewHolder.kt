/*
 * Shows an ImageCardBean as a single image by handing image_url and the image view to
 * ImageUtils.displayImage.
 */
package com.pelnora.mobile110.viewholder

import android.view.View
import android.widget.ImageView
import com.common.adapter.ViewHolderBase
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.bean.ImageCardBean
import com.pelnora.util.ImageUtils

@LayoutId(R.layout.viewholder_image_item)
class HomeImageViewHolder : ViewHolderBase<ImageCardBean> {

    /**
     * The constructor only passes itemView to the base class.
     */
    constructor(itemView: View) : super(itemView) {
    }

    /**
     * This holder keeps no reference to the load, so any caching or cancelling is left to
     * ImageUtils.
     */
    override fun bindView(data: ImageCardBean) {
        // The URL is passed unchanged from the card bean to ImageUtils.displayImage.
        ImageUtils.displayImage(data.image_url, itemView.findViewById<ImageView>(ViewIds.image))
    }
}
