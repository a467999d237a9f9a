/*
 * Click handler that closes the ID card info screen by finishing its activity; the clicked view is
 * ignored.
 */
package com.pelnora.mobile110.activity

import android.view.View

internal class IdCardInfoCloseClick(internal val activity: IdCardInfoActivity) : (View?) -> Unit {
    override fun invoke(v: View?) {
        onCloseClick(v)
    }

    private fun onCloseClick(view: View?) {
        activity.finish()
    }
}
