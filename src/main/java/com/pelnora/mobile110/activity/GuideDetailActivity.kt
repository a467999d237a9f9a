package com.pelnora.mobile110.activity

import android.app.Activity
import android.content.Context
import android.os.Bundle
import com.common.activity.TActivity
import com.pelnora.mobile110.R
import com.pelnora.mobile110.api.RequestManager
import com.pelnora.mobile110.entity.bean.GuideDetailBean

/**
 * A service guide in detail (extra "guideid"): once loaded, three tabs show its information, its
 * flow chart and the materials it needs.
 */
class GuideDetailActivity : TActivity() {

    companion object {
        @JvmStatic
        fun startGuideDetail(context: Context, guideId: String?) {
            GuideDetailHelper.startGuideDetail(context, guideId!!)
        }

        /** Keeps the loaded detail on the screen, where the tab fragments read it. */
        @JvmStatic
        fun applyBean(activity: Activity, bean: GuideDetailBean) {
            (activity as GuideDetailActivity).bean = bean
        }

        @JvmStatic
        fun infoTabTitle() = "办事信息"

        @JvmStatic
        fun imageTabTitle() = "办事流程"

        @JvmStatic
        fun linkTabTitle() = "所需材料"

        /** The detail route is the prefix, the guide id (extra key), then the suffix. */
        @JvmStatic
        fun getGuideDetailPrefix() = "ja/detail/serviceGuide/"

        @JvmStatic
        fun getGuideDetailKey() = "guideid"

        @JvmStatic
        fun getGuideDetailSuffix() = ""
    }

    var bean: GuideDetailBean? = null

    fun getGuideDetail(): GuideDetailBean? = bean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_guide_detail)
        findViewById<android.view.View>(R.id.btn_back).setOnClickListener { finish() }
        RequestManager.getInstance().getGuideDetail(intent.getStringExtra(getGuideDetailKey()), GuideDetailLoadCallback(this))
    }
}
