/*
 * Holds the bindable fields for one news card, and refresh copies the title, share description,
 * image URL and count from a NewsCardBean into them.
 */
package com.pelnora.mobile110.viewmodel

import android.content.Context
import android.databinding.ObservableField
import android.databinding.ObservableInt

import com.common.viewmodel.ViewHolderViewModel
import com.pelnora.mobile110.entity.bean.NewsCardBean

class NewsItemViewModel(context: Context) : ViewHolderViewModel<NewsCardBean>(context) {

    val title = ObservableField<String>()
    val subTitle = ObservableField<String>()
    val imageUrl = ObservableField<String>()
    val count = ObservableInt()

    /**
     * Each call overwrites all four fields, so a reused holder keeps no values from its previous
     * card.
     */
    override fun refresh(data: NewsCardBean) {
        title.set(data.title)
        subTitle.set(data.share_desc)
        imageUrl.set(data.image_url)
        count.set(data.count)
    }
}
