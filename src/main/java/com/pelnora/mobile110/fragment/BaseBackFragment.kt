/*
 * Wires the layout's btn_back view to finish the host activity; subclasses must include btn_back
 * in their layout.
 */
package com.pelnora.mobile110.fragment

import android.os.Bundle
import android.view.View
import com.common.base.BaseLayoutFragment
import com.pelnora.mobile110.R
import org.jetbrains.anko.onClick

abstract class BaseBackFragment : BaseLayoutFragment() {


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This runs after the fragment's view exists, so findViewById on view can find the button.
        view.findViewById<View>(R.id.btn_back).onClick { activity.finish() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
