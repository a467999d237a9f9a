/*
 * Forwards a click to the fragment's copyText, casting the clicked view to TextView, so the
 * clicked view must be one.
 */
package com.pelnora.mobile110.fragment

import android.view.View
import android.widget.TextView

class GuideTextClickListener(val fragment: GuideInfoFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        fragment.copyText(view as TextView)
    }
}
