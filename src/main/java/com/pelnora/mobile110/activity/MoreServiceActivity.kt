/*
 * Shows service icons in a RecyclerView next to a TabLayout of module names taken from
 * IconsCache.iconEx. Each tab carries its index as a tag and a MoreServiceTabClick listener. In
 * onCreate the tabs are built first. Then two runnables are posted to the main handler in order:
 * MoreServiceInitRunnable, followed by MoreServiceLayoutRunnable carrying a vertical
 * LinearLayoutManager whose smooth scrolls use MoreServiceSmoothScroller. scrollTo compares the
 * target with the visible range and may store a pending target. Login events record the same
 * statistic as MoreIconActivity.
 */
package com.pelnora.mobile110.activity

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.OrientationHelper
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.TextView
import com.common.activity.BindingActivity
import com.common.annotation.LayoutId
import com.common.util.ReflectUtils
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.api.IconsCache
import com.pelnora.mobile110.databinding.ActivityMoreServiceBinding
import com.pelnora.mobile110.entity.event.LoginEvent
import com.pelnora.mobile110.stat.ActionId
import com.pelnora.mobile110.stat.ActionStat
import com.pelnora.mobile110.stat.ModuleId
import com.pelnora.mobile110.viewmodel.MoreServiceViewModel
import com.pelnora.mobile110.widget.IconLayout
import com.pp.sdk.main.MainThreadHelper
import com.pelnora.util.PreferenceStore
import com.pelnora.util.ScreenUtil
import org.greenrobot.eventbus.Subscribe
import org.jetbrains.anko.onClick

@LayoutId(R.layout.activity_more_service)
@ActionId(8193)
@ModuleId(512)
class MoreServiceActivity : BindingActivity<MoreServiceViewModel, ActivityMoreServiceBinding>() {
    companion object {
        /**
         * Static forwarder to the instance scrollTo, so callers holding only the activity can
         * trigger a scroll.
         */
        fun scrollTo(activity: MoreServiceActivity, position: Int) {
            activity.scrollTo(position)
        }
    }

    /**
     * Set by scrollTo when the target lies below the last visible item.
     */
    var isPendingScroll: Boolean = false

    /**
     * The target position stored with isPendingScroll.
     */
    var pendingPosition: Int = 0

    /**
     * A null list adds no tabs. Otherwise tags run 0 to n-1 in list order.
     */
    private fun initTabs() {
        val list = IconsCache.iconEx
        if (list != null) {
            var i = 0
            for (info in list) {
                val index = i++
                val tab = findViewById<TabLayout>(ViewIds.serviceTabLayout).newTab().setText(info.module_name)
                tab.tag = index
                // Reads the tab's mView and its mTextView by field name through reflection; the
                // listener and width are only applied when mView is found.
                val view = ReflectUtils.getField(tab, "mView")
                if (view != null) {
                    (view as View).onClick(MoreServiceTabClick(tab, this))
                    val textV = ReflectUtils.getField(view, "mTextView") as TextView
                    // Fixes the tab label width at 70dp, converted to pixels for the current
                    // screen.
                    textV.layoutParams.width = ScreenUtil.dpToPx(70f)
                }
                findViewById<TabLayout>(ViewIds.serviceTabLayout).addTab(tab)
            }
            findViewById<TabLayout>(ViewIds.serviceTabLayout).requestLayout()
        }
    }

    /**
     * Posting defers MoreServiceInitRunnable until onCreate has returned.
     */
    private fun postLayoutSetup() {
        MainThreadHelper.getMainHandler().post(MoreServiceInitRunnable(this))
    }

    /**
     * first and last are the adapter positions of the first and last attached children.
     */
    fun scrollTo(position: Int) {
        val first = findViewById<RecyclerView>(ViewIds.serviceRecyclerView).getChildLayoutPosition(findViewById<RecyclerView>(ViewIds.serviceRecyclerView).getChildAt(0))
        val last = findViewById<RecyclerView>(ViewIds.serviceRecyclerView).getChildLayoutPosition(findViewById<RecyclerView>(ViewIds.serviceRecyclerView).getChildAt(findViewById<RecyclerView>(ViewIds.serviceRecyclerView).getChildCount() - 1))
        // A target above the visible range is left to smoothScrollToPosition.
        if (position < first) {
            findViewById<RecyclerView>(ViewIds.serviceRecyclerView).smoothScrollToPosition(position)
        } else if (position <= last) {
            // A visible target is scrolled so its top reaches the list top. For example, with
            // first 3 and position 5, index is 2, and a child top of 240px scrolls by 240.
            val index = position - first
            if (index >= 0 && index < findViewById<RecyclerView>(ViewIds.serviceRecyclerView).getChildCount()) {
                val top = findViewById<RecyclerView>(ViewIds.serviceRecyclerView).getChildAt(index).top
                findViewById<RecyclerView>(ViewIds.serviceRecyclerView).smoothScrollBy(0, top)
            }
        } else {
            // A target below the visible range starts a smooth scroll and records the target in
            // the pending fields.
            findViewById<RecyclerView>(ViewIds.serviceRecyclerView).smoothScrollToPosition(position)
            isPendingScroll = true
            pendingPosition = position
        }
    }

    private fun motitorRecyclerView() {
        findViewById<RecyclerView>(ViewIds.serviceRecyclerView).addOnScrollListener(MoreServiceScrollListener(this))
        // Vertical, not reversed. Each smooth scroll builds a MoreServiceSmoothScroller aimed at
        // the requested position.
        val layoutManager = object : LinearLayoutManager(this, OrientationHelper.VERTICAL, false) {
            override fun smoothScrollToPosition(recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int) {
                val smoothScroller = MoreServiceSmoothScroller(recyclerView!!, recyclerView.context)
                smoothScroller.targetPosition = position
                startSmoothScroll(smoothScroller)
            }
        }

        // Posted after MoreServiceInitRunnable, so the main handler runs it second.
        MainThreadHelper.getMainHandler().post(MoreServiceLayoutRunnable(this, layoutManager))
    }

    /**
     * The tabs exist before either runnable is posted, and the scroll listener is added in the
     * same pass.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initTabs()
        postLayoutSetup()
        motitorRecyclerView()
    }

    @Subscribe
    fun onLogin(event: LoginEvent) {
        // Same gate as in MoreIconActivity: event code 1, clickFromMore set and PreferenceStore
        // allowing it, then the preference is marked and the stat is recorded.
        if (event.event == 1 && findViewById<IconLayout>(ViewIds.iconLayout).clickFromMore && PreferenceStore.shouldShowFirstLoginFromMore()) {
            PreferenceStore.markFirstLoginFromMore()
            ActionStat.record(512, 8195)
        }
    }
}
