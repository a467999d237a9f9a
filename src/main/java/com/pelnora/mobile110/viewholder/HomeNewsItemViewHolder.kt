/*
 * Declares the news row holder by fixing the BindingViewHolder types to NewsItemViewModel,
 * ViewholderNewsItemBinding and NewsListBean.Item. It also fixes the layout, and all binding
 * behaviour comes from the base class.
 */
package com.pelnora.mobile110.viewholder

import android.view.View
import com.common.adapter.BindingViewHolder
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.databinding.ViewholderNewsItemBinding
import com.pelnora.mobile110.entity.bean.NewsListBean
import com.pelnora.mobile110.viewmodel.NewsItemViewModel

@LayoutId(R.layout.viewholder_news_item)
class HomeNewsItemViewHolder : BindingViewHolder<NewsItemViewModel, ViewholderNewsItemBinding, NewsListBean.Item> {

    constructor(itemView: View) : super(itemView)
}
