/*
 * Shows the more-icons layout and records a statistic when a login event with code 1 arrives while
 * the IconLayout's clickFromMore flag is set and PreferenceStore still allows the
 * first-login-from-more record.
 */
package com.pelnora.mobile110.activity

import android.os.Bundle
import com.common.activity.TActivity
import com.pelnora.mobile110.R
import com.pelnora.mobile110.ViewIds
import com.pelnora.mobile110.entity.event.LoginEvent
import com.pelnora.mobile110.stat.ActionId
import com.pelnora.mobile110.stat.ActionStat
import com.pelnora.mobile110.stat.ModuleId
import com.pelnora.mobile110.widget.IconLayout
import com.pelnora.util.PreferenceStore
import org.greenrobot.eventbus.Subscribe

@ActionId(8193)
@ModuleId(512)
class MoreIconActivity : TActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_more_icon)
    }

    @Subscribe
    fun onLogin(event: LoginEvent) {
        // All three conditions must hold. The preference is marked before recording, and the stat
        // uses module 512, the same id as this class's ModuleId.
        if (event.event == 1 && findViewById<IconLayout>(ViewIds.iconLayout).clickFromMore && PreferenceStore.shouldShowFirstLoginFromMore()) {
            PreferenceStore.markFirstLoginFromMore()
            ActionStat.record(512, 8195)
        }
    }
}
