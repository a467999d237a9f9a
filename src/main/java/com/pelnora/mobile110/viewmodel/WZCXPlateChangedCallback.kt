/*
 * On each plate number change, it re-checks enable. When the city list is loaded and the plate has
 * exactly one character, it matches that prefix against the cities.
 */
package com.pelnora.mobile110.viewmodel

import android.databinding.Observable

class WZCXPlateChangedCallback(private val viewModel: WZCXAddViewModel) : Observable.OnPropertyChangedCallback() {
    override fun onPropertyChanged(observable: Observable?, i: Int) {
        viewModel.checkEnable()
        val cityBeans = viewModel.cityBeans
        if (cityBeans != null && (viewModel.plateNo.get() as String).length == 1) {
            viewModel.comparePrefix(cityBeans)
        }
    }
}
