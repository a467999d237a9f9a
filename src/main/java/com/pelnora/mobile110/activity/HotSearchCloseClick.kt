/*
 * Click handler that closes the hot-search screen by finishing its activity; the clicked view is
 * ignored.
 */
package com.pelnora.mobile110.activity

import android.view.View

internal class HotSearchCloseClick(private val activity: HotSearchActivity) : (View?) -> Unit {
    override fun invoke(v: View?) {
        onCloseClick(v)
    }

    private fun onCloseClick(view: View?) {
        activity.finish()
    }
}
