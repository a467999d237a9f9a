/*
 * Property-change hook that re-runs checkNextBtn on MoveCarInfoViewModel each time an observed
 * field changes.
 */
package com.pelnora.mobile110.viewmodel

import android.databinding.Observable

class MoveCarCheckCallback(private val viewModel: MoveCarInfoViewModel) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(sender: Observable, propertyId: Int) {
        viewModel.checkNextBtn()
    }
}
