package com.pelnora.mobile110.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.common.base.BaseLayoutFragment
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.activity.HomeActivity
import com.pelnora.mobile110.entity.bean.ActivityBean
import com.pelnora.util.ImageUtils

class AdvertisingFragment : BaseLayoutFragment() {
    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup): View {
        return inflater
            .inflate(R.layout.fragment_advertising, container, false)
    }

    fun removeAd() {
        if (view != null) {
            (activity as HomeActivity).removeAdFragment()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val url = arguments!!.getString("url")
        val share =
            arguments!!.getParcelable<ActivityBean>("share")
        ImageUtils.displayImage(
                url,
                view!!.findViewById(ViewIds.adImage),
                ImageUtils.defaultOptions,
                GuardImageLoadingListener(this)
        )
        view!!.findViewById<ImageView>(ViewIds.adImage)
            .setOnClickListener(ActivityBannerClickListener(this, share))
        view!!.findViewById<ImageView>(ViewIds.adClose)
            .setOnClickListener(ClearCacheClickListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
