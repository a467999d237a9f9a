/*
 * Handles a click on an activity banner by opening the web screen for its bean in the fragment's
 * host activity, then starting a one-second timer whose tick is delivered on the main thread to a
 * LongSubscriber built around this listener.
 */
package com.pelnora.mobile110.fragment

import android.view.View
import com.pelnora.mobile110.activity.WebActivity
import com.pelnora.mobile110.entity.bean.ActivityBean
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

internal class ActivityBannerClickListener(internal val fragment: AdvertisingFragment, internal val bean: ActivityBean) : View.OnClickListener {

    override fun onClick(view: View) {
        WebActivity.start(fragment.activity, bean)
        Observable.timer(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LongSubscriber(this))
    }
}
