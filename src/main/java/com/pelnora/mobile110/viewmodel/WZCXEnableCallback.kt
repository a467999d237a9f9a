/*
 * Property-change hook that re-runs checkEnable on WZCXAddViewModel for each change to an observed
 * field.
 */
package com.pelnora.mobile110.viewmodel

import android.databinding.Observable

class WZCXEnableCallback(private val viewModel: WZCXAddViewModel) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(observable: Observable, i: Int) {
        viewModel.checkEnable()
    }
}
