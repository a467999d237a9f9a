/*
 * Click handler that calls submit on its FaceAppealActivity; the view is unused.
 */
package com.pelnora.mobile110.activity

import android.view.View

class FaceAppealSubmitClickListener(private val activity: FaceAppealActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.submit()
    }
}
