/*
 * Shows a guide's flow chart image taken from the host GuideDetailActivity. When the chart URL is
 * non-empty, the empty-state label is hidden and the URL is kept for the image browser. Tapping
 * the image opens ImageBrowserActivity with the current drawable for display.
 */
package com.pelnora.mobile110.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.common.base.BaseLayoutFragment
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.activity.GuideDetailActivity
import com.pelnora.mobile110.activity.ImageBrowserActivity
import com.pelnora.util.ImageUtils

class GuideFlowFragment : BaseLayoutFragment() {

    private var imageUrl: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup): View {
        val view = inflater.inflate(R.layout.fragment_guide_flow, container, false)
        return view
    }

    /**
     * The list holds zero or one URL; index 0 is passed either way, so with no chart the browser
     * gets an empty list.
     */
    fun openImageBrowser() {
        val list = ArrayList<String>()
        imageUrl?.let {
            list.add(it)
        }
        ImageBrowserActivity.start(activity, list, 0, view!!.findViewById<ImageView>(ViewIds.guideFlowImage).drawable)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The host cast is required, but a null detail bean is tolerated: the image is given a
        // null URL and the empty label stays visible.
        val bean = (activity as GuideDetailActivity).getGuideDetail()
        ImageUtils.displayImage(bean?.flowChart, this.view!!.findViewById<ImageView>(ViewIds.guideFlowImage))
        // Example: a flowChart of "" or null leaves imageUrl null and the label shown; any
        // non-empty value hides the label and is stored.
        if (!TextUtils.isEmpty(bean?.flowChart)) {
            this.view!!.findViewById<TextView>(ViewIds.guideFlowEmpty).visibility = View.GONE
            imageUrl = bean?.flowChart
        }
        this.view!!.findViewById<ImageView>(ViewIds.guideFlowImage).setOnClickListener {
            openImageBrowser()
        }
    }
}
