/*
 * Immigration input form whose layout and view model come from BindingActivity, with two actions
 * added. openNavigator shows the first warning dialog through WarningDialogFragment.
 * showTypePopupWindow drops a type chooser below the binding's popupwindowStub, offering four
 * choices that share one click listener.
 */
package com.pelnora.mobile110.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.common.activity.BindingActivity
import com.common.annotation.LayoutId
import com.pelnora.mobile110.R
import com.pelnora.mobile110.databinding.ActivityImmigrationInputBinding
import com.pelnora.mobile110.fragment.WarningDialogFragment
import com.pelnora.mobile110.viewmodel.ImmigrationInputViewModel

@LayoutId(R.layout.activity_immigration_input)
class ImmigrationInputActivity : BindingActivity<ImmigrationInputViewModel, ActivityImmigrationInputBinding>() {
    fun openNavigator() {
        WarningDialogFragment.showFirstWarning(this)
    }

    fun showTypePopupWindow() {
        // The view is inflated with a null parent, so the root's layout params from the XML are
        // dropped; the next line sets wrap-content params by hand.
        val view = LayoutInflater.from(this).inflate(R.layout.immigration_pop_window, null)
        view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The final true makes the popup focusable, so it takes key input such as back while it is
        // shown.
        var window = PopupWindow(view,ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        window.showAsDropDown(binding.popupwindowStub)

        val foreignTextView = view.findViewById<TextView>(R.id.immigration_type_foreign)
        val localTextView = view.findViewById<TextView>(R.id.immigration_type_local)
        val twTextView = view.findViewById<TextView>(R.id.immigration_type_tw)
        val hkTextView = view.findViewById<TextView>(R.id.immigration_type_hk)

        // One listener serves all four options and is given the window, so the code handling a
        // choice also has the popup at hand.
        val listener = ImmigrationTypeSelectClick(this, window)
        foreignTextView.setOnClickListener(listener)
        localTextView.setOnClickListener(listener)
        twTextView.setOnClickListener(listener)
        hkTextView.setOnClickListener(listener)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
