/*
 * Hosts a GuideLocationFragment whose arguments set "all" to true, and when a GuideQueryEvent
 * arrives it returns that event's area to the calling screen as the "city" extra with RESULT_OK,
 * then closes itself.
 */
package com.pelnora.mobile110.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.common.activity.TActivity
import com.pelnora.mobile110.R
import com.pelnora.mobile110.entity.event.GuideQueryEvent
import com.pelnora.mobile110.fragment.GuideLocationFragment
import org.greenrobot.eventbus.Subscribe

class LocationActivity : TActivity() {
    companion object {
        var requestCode = 100
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location)
        val fragment = GuideLocationFragment()
        var bundle = Bundle()
        bundle.putBoolean("all", true)
        fragment.arguments = bundle
        fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commitAllowingStateLoss()
    }

    /**
     * With no thread mode given, EventBus calls this on whichever thread posts the event.
     */
    @Subscribe
    fun onSelected(event: GuideQueryEvent) {
        val intent = Intent()
        intent.putExtra("city", event.area)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }
}
