/*
 * Fills a vertical layout with rows of four icons, each row inflated from a row layout. Every icon
 * slot gets its image, its title and a click action chosen by action_type. For action_type 0, a
 * click by a user who is not logged in on a URL that passes WebUrlRouter.isWzcxListUrl sets
 * clickFromHome or clickFromMore. Each of these flags is set at most once, on the first such click
 * from home or from the other screen.
 */
package com.pelnora.mobile110.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.baidu.mobstat.StatService
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.activity.WebActivity
import com.pelnora.mobile110.core.UserManager
import com.pelnora.mobile110.entity.bean.IconsInfoBean
import com.pelnora.mobile110.icons.WebUrlRouter
import com.pelnora.mobile110.stat.ActionStat
import com.pelnora.util.ImageUtils
import com.pelnora.util.PreferenceStore
import org.jetbrains.anko.onClick

class IconLayout(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    init {
        orientation = VERTICAL
    }

    /**
     * Set to true only by the first qualifying click from home, and nothing here resets it.
     */
    var clickFromHome = false

    var clickFromMore = false

    fun setIconsInfo(activity: Activity, icons: List<IconsInfoBean.Icon>, home: Boolean) {
        // Clears the rows from any earlier call so that the icons are rebuilt from scratch.
        removeAllViewsInLayout()
        var index = 0
        var itemLayout: LinearLayout? = null
        icons.forEach { info ->
            if (index % 4 == 0) {
                inflate(context, R.layout.home_icons_item, this)
                itemLayout = getChildAt(childCount - 1).findViewById(ViewIds.iconsRow) as LinearLayout

                // Removes the top margin on the first row only.
                if (index == 0) {
                    val layoutParams = itemLayout!!.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.topMargin = 0
                    itemLayout!!.requestLayout()
                }
            }

            // Slot index % 4 in the current row is used, with the image as its child 0 and the
            // title as its child 1; slots that get no icon keep the visibility set by the row
            // layout.
            val layout = itemLayout!!.getChildAt(index % 4) as LinearLayout
            val imageView = layout.getChildAt(0) as ImageView
            val textView = layout.getChildAt(1) as TextView

            ImageUtils.displayImage(info.icon_url, imageView)
            textView.text = info.icon_title

            layout.visibility = View.VISIBLE

            // Only types 0 and 1 attach a click handler; an icon with any other type is shown but
            // does nothing when tapped.
            when (info.action_type) {
                0 -> layout.onClick {
                    StatService.onEvent(activity, "200002", info.icon_title, 1)
                    WebUrlRouter.dispatchUrl(activity, info.action_url)
                    // The URL is dispatched first, and then the preference check makes sure the
                    // stat is recorded and the flag set only once per source.
                    if (!UserManager.isLoggedIn() && WebUrlRouter.isWzcxListUrl(info.action_url)) {
                        if (home) {
                            if (PreferenceStore.shouldShowFirstFromHome()) {
                                PreferenceStore.markFirstFromHome()
                                ActionStat.record(256, 4099)
                                clickFromHome = true
                            }
                        } else {
                            if (PreferenceStore.shouldShowFirstFromMore()) {
                                PreferenceStore.markFirstFromMore()
                                ActionStat.record(512, 8194)
                                clickFromMore = true
                            }
                        }
                    }
                }
                1 -> layout.onClick {
                    // The report page goes through WebUrlRouter with event 200002, while every
                    // other URL opens in WebActivity with event 200001.
                    if (info.action_url.equals("goPage://report")) {
                        StatService.onEvent(activity, "200002", info.icon_title, 1)
                        WebUrlRouter.dispatchUrl(activity, info.action_url)
                    } else {
                        StatService.onEvent(activity, "200001", info.icon_title, 1)
                        WebActivity.start(activity, info.action_url)
                    }
                }
            }
            index++
        }
    }
}
