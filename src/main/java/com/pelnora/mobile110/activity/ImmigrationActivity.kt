/*
 * Hosts the immigration services screen, with an overlay title bar above a list. onCreate sizes
 * the bar to make room for the status bar, starts its background and title fully transparent, and
 * gives the list a scroll listener that knows the banner height. After that, three EventBus
 * subscriptions drive the screen. A login updates the login state and loads history, a history
 * event reloads history, and an ImmigrationEvent opens the matching follow-up screen.
 */
package com.pelnora.mobile110.activity

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.common.activity.BindingActivity
import com.common.activity.TActivity
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.api.IconsCache
import com.pelnora.mobile110.databinding.ActivityImmigrationBinding
import com.pelnora.mobile110.entity.event.ImmigrationEvent
import com.pelnora.mobile110.entity.event.ImmigrationHistoryEvent
import com.pelnora.mobile110.entity.event.LoginEvent
import com.pelnora.mobile110.stat.ActionId
import com.pelnora.mobile110.stat.ModuleId
import com.pelnora.mobile110.viewmodel.ImmigrationViewModel
import com.pelnora.util.ScreenUtil
import org.greenrobot.eventbus.Subscribe

@LayoutId(R.layout.activity_immigration)
@ActionId(20481)
@ModuleId(1280)
class ImmigrationActivity : BindingActivity<ImmigrationViewModel, ActivityImmigrationBinding>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // getDimension returns pixels as a float and toInt truncates. For example, a 48dp bar at
        // density 3 gives 144px, and adding a 72px status bar makes the title bar 216px.
        val height = this.resources.getDimension(R.dimen.common_titlebar_height).toInt()
        val banner = this.resources.getDimension(R.dimen.home_banner_height).toInt()
        findViewById<RelativeLayout>(ViewIds.immigrationTitleBar).layoutParams.height = height + ScreenUtil.statusBarHeight
        // Background and title begin fully transparent while the bar itself stays in place. Only
        // the scroll listener, which is given the banner height, is attached here to act on the
        // screen afterwards.
        findViewById<View>(ViewIds.immigrationTitleBackground).alpha = 0f
        findViewById<TextView>(ViewIds.immigrationTitle).alpha = 0f
        // The height was changed on the existing LayoutParams object, and the view does not
        // re-measure on its own, so requestLayout is needed.
        findViewById<RelativeLayout>(ViewIds.immigrationTitleBar).requestLayout()
        findViewById<RecyclerView>(ViewIds.immigrationList).addOnScrollListener(ImmigrationScrollListener(this, banner))
        findViewById<TextView>(ViewIds.immigrationLogin).setOnClickListener(ImmigrationLoginClick(this))
    }

    @Subscribe
    fun onLogin(event: LoginEvent) {
        // Only event code 1 marks the user logged in and loads the history; every other login code
        // is ignored here.
        if (event.event == 1) {
            viewModel.setLogin(true)
            viewModel.requestHistory()
        }
    }

    @Subscribe
    fun onRefresh(event: ImmigrationHistoryEvent) {
        viewModel.requestHistory()
    }

    /**
     * The header's query and endorsement open their own screens; the order is a web page.
     */
    @Subscribe
    fun onOpen(event: ImmigrationEvent) {
        when (event.event) {
            ImmigrationEvent.INPUT -> TActivity.start(this, ImmigrationInputActivity::class.java)
            ImmigrationEvent.VISA -> TActivity.start(this, VisaInputActivity::class.java)
            // The order page URL comes from the cached icon repository; when getOrder() is null,
            // WebActivity.start receives a null URL.
            ImmigrationEvent.ORDER -> WebActivity.start(this, IconsCache.repository.getOrder()?.url)
        }
    }
}
