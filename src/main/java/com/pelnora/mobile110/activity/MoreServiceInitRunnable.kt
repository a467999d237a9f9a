/*
 * Builds one item view from the last group in IconsCache.iconEx, measures it, and pads the bottom
 * of the service list so that the last group can scroll up to the top of the list. The work is
 * posted to the main handler, so it runs on the UI thread whatever thread runs this Runnable.
 */
package com.pelnora.mobile110.activity

import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.widget.TextView
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.api.IconsCache
import com.pelnora.mobile110.widget.IconLayout
import com.pp.sdk.main.MainThreadHelper

class MoreServiceInitRunnable(private val activity: MoreServiceActivity) : Runnable {
    override fun run() {
        MainThreadHelper.getMainHandler().post {
            val view = LayoutInflater.from(activity).inflate(R.layout.viewholder_more_service_item, activity.findViewById<RecyclerView>(ViewIds.serviceRecyclerView), false)
            val icons = IconsCache.iconEx
            val ex = icons?.get(IconsCache.iconEx!!.size - 1)
            view.findViewById<TextView>(ViewIds.moduleName).text = ex?.module_name
            view.findViewById<IconLayout>(ViewIds.iconLayout).setIconsInfo(activity, ex?.icon_data!!, false)
            // 按最后一组的高度给列表底部补足内边距
            view.measure(0, 0)
            // For example, a 1600 px list and a 400 px item give 1200 px of padding; an item as
            // tall as the list leaves the padding unchanged.
            val bottomHeight = activity.findViewById<RecyclerView>(ViewIds.serviceRecyclerView).height - view.measuredHeight
            if (bottomHeight > 0) {
                activity.findViewById<RecyclerView>(ViewIds.serviceRecyclerView).setPadding(0, 0, 0, bottomHeight)
            }
        }
    }
}
