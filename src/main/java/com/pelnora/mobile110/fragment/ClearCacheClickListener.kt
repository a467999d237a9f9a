/*
 * Forwards every click on its view to the AdvertisingFragment's removeAd.
 */
package com.pelnora.mobile110.fragment

import android.view.View

internal class ClearCacheClickListener(private val fragment: AdvertisingFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.removeAd()
    }
}
